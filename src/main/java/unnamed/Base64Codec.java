/*
 * Converts between raw bytes and Base64 text using the lookup tables in Base64Tables. encode emits
 * four characters per three input bytes and pads the final group with '='. decode walks the input
 * as a small state machine. It takes a fast path over whole four-character groups and falls back
 * to one character at a time when a group holds a skipped or padding character. It rejects
 * malformed input through Preconditions.throwIllegalArgumentMessage. Decoded output is sized from
 * an upper bound and trimmed at the end.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Encodes byte arrays to and from Base64.
 */
public abstract class Base64Codec {
    /**
     * Characters beyond ASCII become bytes of 0x80 or higher, which the & 0xff masks keep inside
     * the 0 to 255 table range.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * An empty string gives an empty array. state counts characters of the current group (0 to 3);
     * 4 means one '=' seen after two characters, and 5 means padding is complete. last gathers 6
     * bits per character.
     */
    public static byte[] decode(String buf) {
        byte[] chars = buf.getBytes(UTF8);
        final int iLen = chars.length;

        // Upper bound of 3 bytes per 4 characters; skipped characters and padding make the real
        // count smaller.
        int oLen = (iLen * 3) / 4;
        byte[] out = new byte[oLen];
        int[] decodeTable = Base64Tables.decodeTable;

        int ip = 0;
        int op = 0;
        int state = 0;
        int last = 0;

        outer:
        {
            while (ip < iLen) {
                // A negative table entry keeps its sign bit through the shifts and ORs, so any
                // group holding a skipped or padding character leaves the fast path for the
                // per-character switch.
                if (state == 0) {
                    // Fast path: whole groups of four valid characters.
                    while (ip + 4 <= iLen
                            && (last = (decodeTable[chars[ip] & 0xff] << 18
                            | decodeTable[chars[ip + 1] & 0xff] << 12
                            | decodeTable[chars[ip + 2] & 0xff] << 6
                            | decodeTable[chars[ip + 3] & 0xff])) >= 0) {
                        // The 24 bits of a group are written high byte first.
                        out[op + 2] = (byte) last;
                        out[op + 1] = (byte) (last >> 8);
                        out[op] = (byte) (last >> 16);
                        op += 3;
                        ip += 4;
                    }
                    // Input consumed entirely in whole groups ends here with state 0, so the final
                    // switch adds nothing.
                    if (ip >= iLen) {
                        break outer;
                    }
                }

                // -1 marks a skipped character, -2 the '=' padding.
                int d = decodeTable[chars[ip++] & 0xff];
                switch (state) {
                    // Skipped characters are ignored in every state; '=' at the start of a group
                    // or after one character is rejected.
                    case 0:
                        if (d >= 0) {
                            last = d;
                            ++state;
                        } else if (d != -1) {
                            Preconditions.throwIllegalArgumentMessage("bad base-64");
                            return null;
                        }
                        break;

                    case 1:
                        if (d >= 0) {
                            last = (last << 6) | d;
                            ++state;
                        } else if (d != -1) {
                            Preconditions.throwIllegalArgumentMessage("bad base-64");
                            return null;
                        }
                        break;

                    case 2:
                        if (d >= 0) {
                            last = (last << 6) | d;
                            ++state;
                        } else if (d == -2) {
                            // Two characters hold 12 bits; dropping the low 4 leaves the single
                            // byte of a group padded with two '='.
                            out[op] = (byte) (last >> 4);
                            ++op;
                            state = 4;
                        } else if (d != -1) {
                            Preconditions.throwIllegalArgumentMessage("bad base-64");
                            return null;
                        }
                        break;

                    case 3:
                        if (d >= 0) {
                            last = (last << 6) | d;

                            out[op + 2] = (byte) last;
                            out[op + 1] = (byte) (last >> 8);
                            out[op] = (byte) (last >> 16);
                            op += 3;
                            state = 0;
                        } else if (d == -2) {
                            // Three characters hold 18 bits; the top 16 form two bytes, taken high
                            // first by shifts of 10 and 2.
                            out[op + 1] = (byte) (last >> 2);
                            out[op] = (byte) (last >> 10);
                            op += 2;
                            state = 5;
                        } else if (d != -1) {
                            Preconditions.throwIllegalArgumentMessage("bad base-64");
                            return null;
                        }
                        break;

                    case 4:
                        // After '=' in state 2 a second '=' is required; once padding is complete,
                        // state 5 accepts only skipped characters.
                        if (d == -2) {
                            ++state;
                        } else if (d != -1) {
                            Preconditions.throwIllegalArgumentMessage("bad base-64");
                            return null;
                        }
                        break;

                    case 5:
                        if (d != -1) {
                            Preconditions.throwIllegalArgumentMessage("bad base-64");
                            return null;
                        }
                        break;
                }
            }
        }

        // End of input: a lone character (state 1) or a single '=' after two characters (state 4)
        // is rejected. An unpadded tail of two or three characters is still decoded as if padded.
        switch (state) {
            case 1:
            case 4:
                Preconditions.throwIllegalArgumentMessage("bad base-64");
                return null;
            case 2:
                out[op++] = (byte) (last >> 4);
                break;
            case 3:
                out[op++] = (byte) (last >> 10);
                out[op++] = (byte) (last >> 2);
                break;
        }

        // Example: 4 characters ending in one '=' give oLen 3 but only 2 bytes, so the result is
        // copied into a 2-byte array.
        if (op != oLen) {
            byte[] tmp = new byte[op];
            System.arraycopy(out, 0, tmp, 0, op);
            out = tmp;
        }
        return out;
    }

    /**
     * Output length is 4 per full group plus 4 for any leftover 1 or 2 bytes. For example, 5 input
     * bytes give oLen 8: one full group, then three characters and one '='.
     */
    public static byte[] encode(byte[] in) {
        final int iLen = in.length;
        byte[] encodeTable = Base64Tables.encodeTable;
        int oDataLen = (iLen / 3) * 4;
        int oLen = ((iLen % 3) > 0) ? oDataLen + 4 : oDataLen;

        byte[] out = new byte[oLen];

        int ip = 0;
        int op = 0;
        // Groups left until a line break; starting at -1 it never reaches zero in practice.
        int lineCount = -1;

        while (ip + 3 <= iLen) {
            int d = ((in[ip] & 0xff) << 16) | ((in[ip + 1] & 0xff) << 8) | (in[ip + 2] & 0xff);
            out[op++] = encodeTable[(d >> 18) & 0x3f];
            out[op++] = encodeTable[(d >> 12) & 0x3f];
            out[op++] = encodeTable[(d >> 6) & 0x3f];
            out[op++] = encodeTable[d & 0x3f];
            if (--lineCount == 0) {
                out[op++] = (byte) '\n';
                lineCount = 19;
            }
            ip += 3;
        }

        // One leftover byte: shifting left by 4 makes 12 bits, split into two 6-bit indexes and
        // followed by two '='.
        if (ip == iLen - 1) {
            int d = (in[ip] & 0xff) << 4;
            out[op++] = encodeTable[(d >> 6) & 0x3f];
            out[op++] = encodeTable[d & 0x3f];
            out[op++] = (byte) '=';
            out[op] = (byte) '=';
            return out;
        }
        // Two leftover bytes: shifting left by 2 makes 18 bits, split into three indexes and
        // followed by one '='.
        if (ip == iLen - 2) {
            int d = ((in[ip] & 0xff) << 10) | ((in[ip + 1] & 0xff) << 2);
            out[op++] = encodeTable[(d >> 12) & 0x3f];
            out[op++] = encodeTable[(d >> 6) & 0x3f];
            out[op++] = encodeTable[d & 0x3f];
            out[op] = (byte) '=';
        }

        return out;
    }
}
