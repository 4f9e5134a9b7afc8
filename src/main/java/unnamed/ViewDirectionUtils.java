/*
 * Passes both arguments straight to RtlHelper.mirror, which does the work.
 */
package unnamed;

import android.widget.ImageView;

/** The preview screen's name for {@link RtlHelper#mirror}. */
public final class ViewDirectionUtils {
    private ViewDirectionUtils() {
    }

    public static void mirror(ImageView view, boolean rightToLeft) {
        RtlHelper.mirror(view, rightToLeft);
    }
}
