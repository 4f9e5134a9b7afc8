/*
 * Finishes an animator-driven fragment effect. When the animation ends, it closes the view
 * transition on the container. It then applies the operation's final state to the view if the view
 * is being removed or that state is 3. Finally it marks the effect complete on its owning
 * operation and, when verbose logging is on, logs the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final AnimationEffect effectInfo;
    public final boolean isRemoving;
    public final EffectOperation operation;
    public final View view;

    public FragmentTransitionListener(ViewGroup container, View view, boolean isRemoving, EffectOperation operation, AnimationEffect effectInfo) {
        super();
        this.view = view;
        this.isRemoving = isRemoving;
        this.operation = operation;
        this.effectInfo = effectInfo;
        this.container = container;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animation.getClass();
        container.endViewTransition(view);
        // For an operation that is not removing, any final state other than 3 leaves the view as
        // it is.
        if (isRemoving || operation.finalState == 3) {
            int finalState = operation.finalState;
            View animatedView = view;
            animatedView.getClass();
            FileNameHelper.applyState(finalState, animatedView, container);
        }

        ((EffectOperation) effectInfo.holder.operation).completeEffect(effectInfo);
        if (FragmentLog.isLoggable(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has ended.");
        }
    }
}
