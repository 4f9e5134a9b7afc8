/*
 * Static helpers that raise the same exceptions as Kotlin's runtime checks, for Java callers:
 * uninitialised-property errors through Intrinsics, and NullPointerException with the caller's
 * message.
 */
package unnamed;

/**
 * Kotlin's null and initialisation checks as the decompiled callers name them.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; a null and a non-null never are.
        return first == null ? second == null : first.equals(second);
    }

    /** A required value or view was missing. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Behaves like fail: it always throws.
     */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
