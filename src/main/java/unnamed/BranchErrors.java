/*
 * Both static methods throw Kotlin's NoWhenBranchMatchedException and never return; noMatch just
 * forwards to noMatchingBranch.
 */
package unnamed;

/** Kotlin's failure for a {@code when} over an enum that met a value it has no branch for. */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noMatchingBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noMatch() {
        noMatchingBranch();
    }
}
