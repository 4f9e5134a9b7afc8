/*
 * Takes a bitmask at construction, and apply turns each bit into one window setting. When a bit is
 * unset, the window keeps the decor fitting and status colour it already had.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * How a screen draws the system bars, as flags: TRANSPARENT_STATUS_BAR (4), LIGHT_STATUS_BAR (16,
 * dark icons on a light bar), LIGHT_NAVIGATION_BAR (32) and EDGE_TO_EDGE (64, the content is laid
 * out behind the bars). BaseActivity applies a screen's config once its content is set.
 */
public final class StatusBarConfig {
    public static final int TRANSPARENT_STATUS_BAR = 4;
    public static final int LIGHT_STATUS_BAR = 16;
    public static final int LIGHT_NAVIGATION_BAR = 32;
    public static final int EDGE_TO_EDGE = 64;

    public final int flags;

    public StatusBarConfig(int flags) {
        this.flags = flags;
    }

    public final boolean has(int flag) {
        // True only when every bit of flag is set; for example, flags 20 (4|16) give has(16) true
        // and has(32) false.
        return (flags & flag) == flag;
    }

    public final void apply(Activity activity) {
        Window window = activity.getWindow();
        if (has(EDGE_TO_EDGE)) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        if (has(TRANSPARENT_STATUS_BAR)) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // Both appearances are always set, so a config without the light bits actively switches to
        // light icons on dark bars.
        controller.setAppearanceLightStatusBars(has(LIGHT_STATUS_BAR));
        controller.setAppearanceLightNavigationBars(has(LIGHT_NAVIGATION_BAR));
    }
}
