/*
 * Reads the current display size in pixels from the context's resources.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels, as a (width, height) pair. */
public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static Pair getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first. For example, a portrait 1080×2400 screen gives (1080, 2400), and the
        // values swap when the orientation changes.
        return new Pair(metrics.widthPixels, metrics.heightPixels);
    }
}
