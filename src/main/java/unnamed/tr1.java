package unnamed;

/**
 * Minified name of Kotlin's Pair: two values, n the first and o the second.
 */
public final class tr1 {
    public final Object n;
    public final Object o;

    public tr1(Object first, Object second) {
        this.n = first;
        this.o = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof tr1)) {
            return false;
        }
        tr1 pair = (tr1) other;
        return java.util.Objects.equals(n, pair.n) && java.util.Objects.equals(o, pair.o);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(n) * 31 + java.util.Objects.hashCode(o);
    }

    @Override
    public String toString() {
        return "(" + n + ", " + o + ")";
    }
}
