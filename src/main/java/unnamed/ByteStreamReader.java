/*
 * Reads bytes from a ByteBuffer for header parsing, and also acts as a cache-key updater that
 * digests a long option value. All reads and skips move the single buffer position that every
 * method shares.
 */
package unnamed;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteStreamReader implements HeaderByteReader, Option.CacheKeyUpdater {
    public final ByteBuffer buffer;

    public ByteStreamReader() {
        this.buffer = ByteBuffer.allocate(8);
    }

    @Override
    public final short readByte() throws EndOfFileException {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.remaining() >= 1) {
            // Masking with 255 turns the signed byte into 0..255, so byte -1 reads as 255.
            return (short) (byteBuffer.get() & 255);
        }
        throw new EndOfFileException();
    }

    @Override
    public final int readUnsignedShort() throws EndOfFileException {
        // The first byte read is the high byte.
        int high = readByte() << 8;
        // Example: bytes 0x12 then 0x34 give 0x1200 | 0x34 = 0x1234.
        return readByte() | high;
    }

    @Override
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        ByteBuffer byteBuffer = this.buffer;
        // Locking the buffer stops two callers from overwriting each other's long before its bytes
        // reach the digest. Resetting the position to 0 makes each call write the long over the
        // same 8 bytes; without it, a second putLong on the 8-byte buffer would overflow.
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer.putLong(l.longValue()).array());
        }
    }

    @Override
    public final int read(int byteCount, byte[] target) {
        ByteBuffer byteBuffer = this.buffer;
        int count = Math.min(byteCount, byteBuffer.remaining());
        if (count == 0) {
            // Returns -1 when the buffer is empty, and also when byteCount is 0, because the
            // minimum is then 0.
            return -1;
        }
        byteBuffer.get(target, 0, count);
        return count;
    }

    @Override
    public final long skip(long total) {
        ByteBuffer byteBuffer = this.buffer;
        int count = (int) Math.min(byteBuffer.remaining(), total);
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
        return count;
    }

    public ByteStreamReader(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }
}
