/*
 * Copies each new animator duration scale into the AnimatorState that the binding holds as its
 * target.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    
    public final ColorPalletsBinding holder;
    
    public DurationScaleListener(ColorPalletsBinding holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onChanged(float scale) {
        // The cast fails unless the binding's target is an AnimatorState.
        AnimatorState expand = (AnimatorState) holder.target;
        expand.durationScale = scale;
    }
}
