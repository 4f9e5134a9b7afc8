/*
 * Pairs key bytes with a kind number; size gives the byte count that KeyBuilder checks.
 */
package unnamed;

/**
 * Secret key bytes. kind tells which key they belong to (7: HMAC).
 */
public final class KeyMaterial {
    public final int kind;
    public final ImmutableBytes bytes;

    public KeyMaterial(int kind, ImmutableBytes bytes) {
        this.kind = kind;
        this.bytes = bytes;
    }

    public int size() {
        return bytes.size();
    }
}
