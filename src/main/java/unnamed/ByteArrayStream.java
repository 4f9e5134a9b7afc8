/*
 * Lets a caller read the written bytes without the copy that toByteArray makes. The array from
 * getBuffer has the capacity as its length, not the count.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** A byte array output stream that lets the reader take its buffer without a copy. */
public final class ByteArrayStream extends ByteArrayOutputStream {
    public ByteArrayStream(int size) {
        super(size);
    }

    /** The internal buffer; only its first size() bytes are data. */
    public final byte[] getBuffer() {
        return buf;
    }
}
