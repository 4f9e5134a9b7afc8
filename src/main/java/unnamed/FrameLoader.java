/*
 * Wraps a GIF's raw byte buffer in a Decoder and keeps that decoder. The buffer is stored as the
 * reference given, not copied.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Loads the frames of a GIF; its decoder keeps the raw GIF bytes. */
public final class FrameLoader {
    public final Decoder decoder;

    public FrameLoader(ByteBuffer rawData) {
        this.decoder = new Decoder(rawData);
    }

    /** The GIF decoder's source data. */
    public static final class Decoder {
        public final ByteBuffer rawData;

        public Decoder(ByteBuffer rawData) {
            this.rawData = rawData;
        }
    }
}
