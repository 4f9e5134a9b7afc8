/*
 * Holds one fixed object that callers can compare against by identity.
 */
package unnamed;

/** A shared marker object the error helpers read before wrapping an exception. */
public final class ThrowableSupport {
    public static final Object DEFAULT = new Object();

    private ThrowableSupport() {
    }
}
