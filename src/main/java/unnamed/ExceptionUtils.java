/*
 * nullPointer always throws and never returns to its caller.
 */
package unnamed;

/** Throws the NullPointerException a failed view-binding lookup reports. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
