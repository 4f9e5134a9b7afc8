/*
 * propagate rethrows a RuntimeException or Error unchanged and wraps anything else, such as an
 * IOException, in a RuntimeException. This lets checked failures pass through methods that do not
 * declare them.
 */
package unnamed;

/** Throws an IllegalArgumentException (a precondition on the arguments failed). */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }
}
