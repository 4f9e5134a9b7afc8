/*
 * Wraps a byte array as a value key: equality and hash follow the content, ordering compares
 * length first and then bytes, and the text form is hex.
 */
package unnamed;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    /**
     * Copies the source so later writes to the caller's array cannot change this key's hash or
     * ordering; a null source throws.
     */
    public ByteArrayKey(byte[] source) {
        byte[] copy = new byte[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
        this.bytes = copy;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ByteArrayKey other = (ByteArrayKey) obj;
        byte[] own = this.bytes;
        int length = own.length;
        byte[] otherBytes = other.bytes;
        // Shorter arrays sort first regardless of content, e.g. {1,2} against {1,2,3} gives 2 - 3
        // = -1.
        if (length != otherBytes.length) {
            return own.length - otherBytes.length;
        }
        for (int i = 0; i < own.length; i++) {
            byte left = own[i];
            byte right = otherBytes[i];
            // Bytes compare as signed values, so 0x80 (-128) sorts before 0x7F (127).
            if (left != right) {
                return left - right;
            }
        }
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteArrayKey) obj).bytes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override // java.lang.Object
    public final String toString() {
        return Hex.encode(this.bytes);
    }
}
