/*
 * Wraps a ByteString and exposes only its length; copyFrom builds one from a byte array.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * Serialized protobuf message bytes, as stored in key data.
 */
public final class ProtoBytes {
    public final ByteString bytes;

    public ProtoBytes(ByteString bytes) {
        this.bytes = bytes;
    }

    /**
     * ByteString.copyFrom copies the array, so later changes to data do not reach these bytes.
     */
    public static ProtoBytes copyFrom(byte[] data) {
        return new ProtoBytes(ByteString.copyFrom(data));
    }

    public int size() {
        return bytes.size();
    }
}
