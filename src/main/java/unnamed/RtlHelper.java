/*
 * Mirrors an image view horizontally for right-to-left layouts by giving it a negative x scale,
 * and restores normal scale otherwise.
 */
package unnamed;

import android.widget.ImageView;

/** Mirrors an icon for a right-to-left order, and restores it for a left-to-right one. */
public final class RtlHelper {
    private RtlHelper() {
    }

    public static void mirror(ImageView view, boolean rightToLeft) {
        // A scale of -1 flips the view around its pivot, and 1 restores it; the value is set
        // rather than multiplied, so repeated calls never stack.
        view.setScaleX(rightToLeft ? -1f : 1f);
    }
}
