/*
 * Gives a LazyHolder that already holds the given value, through a static factory on a class with
 * no instances.
 */
package unnamed;

/**
 * Wraps a ready value as an (initialized) lazy value.
 */
public final class ValueHolders {
    private ValueHolders() {
    }

    public static LazyHolder create(Object value) {
        return new LazyHolder(value);
    }
}
