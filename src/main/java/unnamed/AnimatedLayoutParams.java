/*
 * Layout params for a LinearLayout child that also carry an animation binding, an interpolator and
 * an integer order. Each constructor only forwards its argument to the matching
 * LinearLayout.LayoutParams constructor, so the three extra fields start empty or zero until the
 * caller sets them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
    public ColorPalletsBinding animator;
    public Interpolator interpolator;
    public int order;

    public AnimatedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnimatedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public AnimatedLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
