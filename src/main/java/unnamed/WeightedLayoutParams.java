/*
 * Layout parameters that add fixed and hidden flags, a span index and a weight to width and
 * height; both constructors leave these at defaults.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.LayoutParams {
    public boolean isFixed;
    public boolean isHidden;
    public int spanIndex;
    public float weight;

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }
}
