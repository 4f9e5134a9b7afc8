/*
 * Carries the Android Context given to a loader when it is built.
 */
package unnamed;

import android.content.Context;

/** The context a loader is built in. */
public final class LoaderContext {
    public final Context context;

    public LoaderContext(Context context) {
        this.context = context;
    }
}
