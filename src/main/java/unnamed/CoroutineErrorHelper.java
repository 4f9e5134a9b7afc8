/*
 * Gives each throw site a named helper: four names throw IllegalStateException with the given
 * message and one throws IndexOutOfBoundsException.
 */
package unnamed;

/**
 * Throws the errors of broken internal state; every method throws.
 */
public final class CoroutineErrorHelper {

    private CoroutineErrorHelper() {
    }

    /**
     * Declared void, so a caller that needs a value after this call must still return or throw for
     * the compiler.
     */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
