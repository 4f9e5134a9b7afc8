/*
 * Callers write a tag, then the field's value. Every path ends in the two write methods, which
 * guard the limit, so position only grows and never passes limit.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Writes protobuf wire data into a fixed byte array: tags, varints and raw bytes. position is the
 * next index written, limit the array's end; writing past it throws. wrapper is the field writer
 * (a ServiceHub) built over this output.
 */
public final class ProtoOutput extends OutputStream {
    public final byte[] buffer;
    public final int limit;
    public int position;
    public ServiceHub wrapper;

    public ProtoOutput(int length, byte[] buffer) {
        // length may be shorter than the array; only the first length bytes are ever written.
        if (length > buffer.length) {
            throw new IllegalArgumentException("length " + length + " exceeds the buffer of " + buffer.length);
        }
        this.buffer = buffer;
        this.limit = length;
    }

    /** A field's tag: its number and wire type (0 varint, 1 fixed64, 2 length-delimited, 3/4 group, 5 fixed32). */
    public void writeTag(int fieldNumber, int wireType) {
        // Field 1 with wire type 2 gives (1 << 3) | 2 = 10, written as the single byte 0x0A.
        writeUInt32((fieldNumber << 3) | wireType);
    }

    public void writeUInt32(int value) {
        // Seven bits per byte, low bits first, with 0x80 marking that more follow: 300 writes 0xAC
        // then 0x02. The unsigned shift makes a negative value end after five bytes.
        while ((value & ~0x7F) != 0) {
            write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write(value);
    }

    @Override
    public void write(int b) {
        // Checked per byte, so a varint that runs out of room throws after its first bytes are
        // already in the buffer.
        if (position >= limit) {
            throw new IndexOutOfBoundsException("Out of space: position " + position + ", limit " + limit);
        }
        buffer[position++] = (byte) b;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        // Compares with the room left rather than adding position and length. On failure nothing
        // is copied and position stays put.
        if (length > limit - position) {
            throw new IndexOutOfBoundsException("Out of space: position " + position + ", limit " + limit + ", length " + length);
        }
        System.arraycopy(bytes, offset, buffer, position, length);
        position += length;
    }
}
