/*
 * Static helpers that take the exception out of a Kotlin Result failure, or throw an exception of
 * a set type.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Result.Failure;

public abstract class Failures implements Serializable {
    /**
     * Returns null for any value that is not a Result failure, including successful results.
     */
    public static final Throwable extractThrowable(Object obj) {
        if (!(obj instanceof Failure)) {
            return null;
        }
        return ((Failure) obj).exception;
    }

    /** Throws GeneralSecurityException with message, undeclared. */
    public static final RuntimeException raise(String message) {
        throw Failures.<RuntimeException>sneakyThrow(new java.security.GeneralSecurityException(message));
    }

    /** Throws IllegalStateException: a state the code never expects was reached. */
    public static final RuntimeException raiseUnexpected() {
        throw new IllegalStateException();
    }

    /**
     * The RuntimeException return type lets a caller write throw Failures.illegalState(...), so
     * the compiler sees the branch end; none of these methods returns normally.
     */
    public static final RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final RuntimeException fail(String message) {
        throw new IllegalArgumentException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast is not checked and a checked exception passes through
        // without a throws clause.
        throw (T) thrown;
    }

}
