/*
 * String key paired with a kind. The only constructor always sets KeyKind.DEFAULT, and both fields
 * take part in equality and the hash.
 */
package unnamed;

public final class TypedKey {
    public final KeyKind kind;
    public final String value;

    public TypedKey(String string) {
        KeyKind defaultKind = KeyKind.DEFAULT;
        this.kind = defaultKind;
        this.value = string;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof TypedKey) {
            TypedKey other = (TypedKey) object;
            // A null value makes this throw instead of returning false.
            return this.kind.equals(other.kind) && this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Keys equal under equals share both value and kind, so their XOR hashes also match.
        return this.value.hashCode() ^ this.kind.hashCode();
    }
}
