/*
 * Passes message and mask unchanged to BaseActivity.showProgress$default; this class adds no logic
 * of its own.
 */
package unnamed;

/** Shows an activity's loading dialog (for fragments, which have none of their own). */
public final class LoadingHelper {
    private LoadingHelper() {
    }

    /** mask bit 0 leaves the message out, as in BaseActivity.showProgress$default. */
    public static void show(BaseActivity activity, String message, int mask) {
        BaseActivity.showProgress$default(activity, message, mask);
    }
}
