/*
 * fail and raise(String) throw NullPointerException, while the Throwable overloads wrap the cause
 * in a RuntimeException. Every method throws, and none returns normally.
 */
package unnamed;

/** Throws for a broken invariant: a layout lacking a required view, or an observer that failed. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void raiseWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
