/*
 * Stores the caller's array without copying it in, but toByteArray hands out clones, so callers
 * cannot change the stored bytes through the result. Equality and hash follow the contents, and an
 * instance equals only another LiteralBytes.
 */
package unnamed;

import java.util.Arrays;

/**
 * Byte data backed by a whole array (its offset is always 0).
 */
public final class LiteralBytes extends ByteData {
    public final byte[] bytes;

    public LiteralBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LiteralBytes && Arrays.equals(bytes, ((LiteralBytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
