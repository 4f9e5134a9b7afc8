/*
 * Pairs a byte array with the start and end bounds of the part in use, and only stores these
 * values without checking them.
 */
package unnamed;

/** The part offset..limit of a byte array that backs a buffer. */
public final class SafeArray {
    public final Object data;
    public final int offset;
    public final int limit;

    public SafeArray(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
