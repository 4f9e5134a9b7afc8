/*
 * Wraps a whole encoded image as a resource. get returns the array itself rather than a copy, and
 * getSize reports its length in bytes.
 */
package unnamed;

/** Bytes loaded for an image (an encoded image, read whole); nothing to give back on recycle. */
public final class BytesResource implements Resource {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // The check runs at construction, so a null fails here rather than on a later get or
        // getSize.
        if (bytes == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // The bytes are not pooled.
    }
}
