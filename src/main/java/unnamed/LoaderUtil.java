/*
 * Turns byte arrays into lower-case hex strings, two characters per byte.
 */
package unnamed;

/**
 * Hex helpers of the loaders: HEX_CHARS are the lower-case hex digits.
 */
public final class LoaderUtil {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private LoaderUtil() {
    }

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF makes negative bytes positive: -1 gives 255, written as "ff", and
            // 0xAB splits into 10 and 11, written as "ab".
            int v = bytes[i] & 0xFF;
            out[i * 2] = HEX_CHARS[v >>> 4];
            out[i * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(out);
    }
}
