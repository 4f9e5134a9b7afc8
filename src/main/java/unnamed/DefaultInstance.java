/*
 * Holds one shared instance; the private constructor prevents any other.
 */
package unnamed;

/** The shared default value a supplier hands out. */
public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {
    }
}
