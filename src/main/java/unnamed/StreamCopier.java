/*
 * Loops over one 8192-byte buffer until read reports the end of the stream; neither stream is
 * closed or flushed here.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream to another, returning the number of bytes copied. */
public final class StreamCopier {
    private StreamCopier() {
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = in.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
            // The total is counted as a long, so it can go past Integer.MAX_VALUE bytes; for
            // example, 20000 bytes may arrive as 8192, 8192 and 3616.
            total += read;
        }
        return total;
    }
}
