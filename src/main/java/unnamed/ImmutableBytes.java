/*
 * A value object over a private byte array. copyFrom clones the input and toByteArray clones on
 * the way out, so no caller ever holds the stored array. Equality and hash compare the contents.
 */
package unnamed;

import java.util.Arrays;

/**
 * Bytes that cannot change: copied in, copied out.
 */
public final class ImmutableBytes {
    private final byte[] data;

    private ImmutableBytes(byte[] data) {
        this.data = data;
    }

    public static ImmutableBytes copyFrom(byte[] data) {
        if (data == null) {
            // Null is rejected up front, with a message naming data, instead of failing later
            // inside clone.
            throw new NullPointerException("data must be non-null");
        }
        return new ImmutableBytes(data.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object other) {
        // This compares contents, so two holders of identical bytes are equal and hash alike,
        // which lets them serve as map keys.
        return other instanceof ImmutableBytes && Arrays.equals(data, ((ImmutableBytes) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
