/*
 * An immutable holder whose equality, hash and text all come from both values. Nulls are allowed
 * throughout because equals and hashCode go through java.util.Objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values held together, readable as the public fields first and second (Kotlin's Pair as this
 * package uses it, from Kotlin and Java alike).
 */
public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    /**
     * component1 and component2 let Kotlin callers destructure it, as in val (a, b) = pair.
     */
    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof ignores type arguments, so a Pair<String, Integer> equals a Pair<Object,
        // Object> that holds equal values.
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) other;
        return Objects.equals(this.first, pair.first) && Objects.equals(this.second, pair.second);
    }

    @Override
    public int hashCode() {
        // Example: if first hashes to 2 and second to 3, the hash is 2 * 31 + 3 = 65. A null value
        // counts as 0.
        return Objects.hashCode(this.first) * 31 + Objects.hashCode(this.second);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
