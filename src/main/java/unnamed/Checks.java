/*
 * Static helpers that mirror Kotlin's null and equality checks for Java callers; the private
 * constructor stops instances.
 */
package unnamed;

/**
 * Precondition checks.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws Kotlin's UninitializedPropertyAccessException for a lateinit property. */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's ==: equal, or both null. */
    public static boolean areEqual(Object first, Object second) {
        // When first is not null the result follows first's own equals, so equal but distinct
        // objects count as equal.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Returns value itself, so the check can wrap an expression inline.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
