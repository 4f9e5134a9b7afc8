/*
 * EMPTY is one shared zero-length value; each subclass supplies size and toByteArray.
 */
package unnamed;

/**
 * An immutable sequence of bytes, as protobuf bytes fields hold them.
 */
public abstract class ByteData {
    public static final ByteData EMPTY = new LiteralBytes(new byte[0]);

    public abstract int size();

    public abstract byte[] toByteArray();
}
