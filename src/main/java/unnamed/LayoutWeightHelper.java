/*
 * Scales a view subtree in place, depth first, with one factor. Margins and fixed layout sizes are
 * not touched, and the kind field plays no part in the scaling.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales a view tree laid out for a page of the design width to the real page: text sizes and
 * paddings are multiplied by the scale (e.g. 0.5 for a page half as wide).
 */
public final class LayoutWeightHelper {
    public final int kind;

    public LayoutWeightHelper(int kind) {
        this.kind = kind;
    }

    public static void applyWeight(View view, float scale) {
        // A factor of exactly 1 would change nothing, so the whole subtree is skipped.
        if (scale == 1f) {
            return;
        }
        // Each edge is rounded on its own: a 15 px padding at scale 0.5 gives 7.5, which rounds to
        // 8. Running this twice on one tree compounds, so 0.5 twice ends at 0.25.
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // getTextSize is already in pixels, so it goes back with the pixel unit; a scaled unit
            // would apply density and font scale a second time.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyWeight(group.getChildAt(i), scale);
            }
        }
    }
}
