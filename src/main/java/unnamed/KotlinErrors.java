/*
 * Static helper only; the private constructor blocks instances, and the method always throws.
 */
package unnamed;

/** Kotlin's exhaustive-when failure: an enum value no branch handles. */
public final class KotlinErrors {
    private KotlinErrors() {
    }

    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
