/*
 * Produces a 22-character URL-safe Base64 id from a random UUID, with the first byte's upper four
 * bits set to the VERSION_FLAG pattern.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {

    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);

    public static final byte LOWER_MASK = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        // One spare byte past the 16 UUID bytes receives the first byte's original value before
        // its high bits are overwritten.
        ByteBuffer result = ByteBuffer.wrap(new byte[17]);
        result.putLong(uuid.getMostSignificantBits());
        result.putLong(uuid.getLeastSignificantBits());
        byte[] nonHyphenId = result.array();

        // Setting version
        nonHyphenId[16] = nonHyphenId[0];
        nonHyphenId[0] = (byte) ((nonHyphenId[0] & LOWER_MASK) | VERSION_FLAG);

        String base64Id = new String(Base64.encode(nonHyphenId, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE), Charset.defaultCharset());
        // 22 characters cover 132 bits: all 16 UUID bytes plus the spare byte's upper four bits.
        // Those four bits are exactly the ones the flag replaced.
        return base64Id.substring(0, 22);
    }

}
