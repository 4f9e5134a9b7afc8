/*
 * Declares the writing operations of a protocol buffer encoder for subclasses to implement: tagged
 * field writes, untagged value writes and raw bytes. It also has two static helpers that count how
 * many bytes a value takes.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoOutputStream {
    /**
     * Copied once from UnsafeAccess.enabled when the class is initialized.
     */
    public static final boolean unsafeEnabled = UnsafeAccess.enabled;
    public ProtoWriter out;
    /**
     * Counts the 7-bit groups needed for the value, never fewer than one, without branching. 0
     * gives (352 - 288) >>> 6 = 1. 127 has 25 leading zeros and gives 1, and 128 has 24 and gives
     * 2. Any negative value has none and gives 352 >>> 6 = 5.
     */
    public static int computeUInt32SizeNoTag(final int value) {
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    /**
     * Uses the same scheme for 64 bits. 0 gives 1, Long.MAX_VALUE gives (640 - 9) >>> 6 = 9, and
     * negative values give 640 >>> 6 = 10.
     */
    public static int computeUInt64SizeNoTag(final long value) {
        return (640 - Long.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    public abstract void writeUnknownFields(ByteData unknownFields) throws IOException;

    public abstract void writeMessageNoTag(ProtoMessage value) throws IOException;

    public abstract void writeRawByte(final byte value) throws IOException;


    public abstract void writeInt32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32Field(int fieldNumber, int value) throws IOException;
    public abstract void writeEnumField(int fieldNumber, int value) throws IOException;
    public abstract void writeUInt32Field(int fieldNumber, int value) throws IOException;
    public abstract void writeInt64Field(int fieldNumber, long value) throws IOException;
    public abstract void writeFixed64Field(int fieldNumber, long value) throws IOException;
    public abstract void writeBoolField(int fieldNumber, boolean value) throws IOException;
    public abstract void writeStringField(int fieldNumber, String value) throws IOException;
    public abstract void writeMessageField(int fieldNumber, ProtoMessage value) throws IOException;
    public abstract void writeBytesField(int fieldNumber, byte[] value) throws IOException;
    public abstract void writeRawVarint32(int value) throws IOException;
    public abstract void writeUInt32NoTag(int value) throws IOException;
    public abstract void writeFixed32NoTag(int value) throws IOException;
    public abstract void writeUInt64NoTag(long value) throws IOException;
    public abstract void writeFixed64NoTag(long value) throws IOException;
    public abstract void writeStringNoTag(String value) throws IOException;
    public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;
}
