/*
 * invoke takes no argument and returns nothing; the caller decides when it runs.
 */
package unnamed;

/** A step run later without a value (e.g. once a permission or a sign-in is granted). */
public interface VoidCallback {
    void invoke();
}
