/*
 * Builds the Base64 lookup tables once, when the class is first used.
 */
package unnamed;

/**
 * The tables of {@link Base64Codec}: the standard Base64 alphabet (A-Z, a-z, 0-9, '+', '/') for
 * encoding, and for decoding each byte's 6-bit value, with -2 for the '=' padding and -1 for any
 * other byte, which the decoder skips.
 */
public final class Base64Tables {
    public static final byte[] encodeTable =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(Base64Codec.UTF8);

    /**
     * One entry for each unsigned byte value 0..255, so a decoder must mask a signed byte before
     * using it as an index.
     */
    public static final int[] decodeTable = new int[256];

    static {
        // Filled first so that every byte outside the alphabet reads -1 before the alphabet's
        // entries overwrite their own slots.
        java.util.Arrays.fill(decodeTable, -1);
        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = i;
        }
        // Set last; '=' is not in the alphabet, so nothing overwrites it.
        decodeTable['='] = -2;
    }

    private Base64Tables() {
    }
}
