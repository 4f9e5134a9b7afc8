/*
 * Presents a window of a shared byte array as a ByteString: the slice starts at offset and holds
 * length bytes. The range is checked once at construction and byteAt checks each index, while
 * internalByteAt and copyToInternal just add offset with no checks.
 */
package unnamed;

public final class ByteStringSlice extends ByteString {
    public final int offset;
    public final int length;

    public ByteStringSlice(byte[] bArr, int i, int i2) {
        super(bArr);
        ByteString.checkRange(i, i + i2, bArr.length);
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final byte byteAt(int i) {
        int i2 = this.length;
        // One sign test covers both bounds: with length 4, i 4 gives -1 and i -1 gives a negative
        // OR.
        if (((i2 - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(TextUtil.withPrefix(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(TextFormat.join(i, i2, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + i];
    }

    @Override
    public final void copyToInternal(int i, byte[] bArr) {
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }

    @Override
    public final byte internalByteAt(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
