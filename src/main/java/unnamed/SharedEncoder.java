/*
 * Encodes a byte array as text, with the form fixed by kind at construction; hex output has two
 * characters per byte.
 */
package unnamed;

/**
 * Turns bytes into printable text. Kind 3 escapes them C-style (as in a proto text dump); any other
 * kind writes lower-case hex.
 */
public final class SharedEncoder {
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    public final int kind;

    public SharedEncoder(int kind) {
        this.kind = kind;
    }

    public String encode(byte[] bytes) {
        if (kind == 3) {
            return ResultsKt.escapeBytes(bytes);
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 15 after the shift drops the sign bits, so byte -1 (0xff) gives "ff".
            sb.append(HEX[(b >> 4) & 15]).append(HEX[b & 15]);
        }
        return sb.toString();
    }
}
