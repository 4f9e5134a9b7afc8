/*
 * An untyped, non-Serializable counterpart of Pair with the same equality, hash and text rules. It
 * never equals a Pair, because equals accepts only Pair2.
 */
package unnamed;

import java.util.Objects;

/**
 * Two values held together, read through the public fields.
 */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Pair2)) return false;
        Pair2 pair = (Pair2) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // This is the same formula as Pair's, so equal values give equal hashes in both classes
        // even though the two never compare equal.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
