/*
 * Passes the target class to the given Navigator's navigateTo and does nothing more.
 */
package unnamed;

/** Opens a screen from a click: hands the target class to the screen's navigator. */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void start(Navigator navigator, Class target) {
        navigator.navigateTo(target);
    }
}
