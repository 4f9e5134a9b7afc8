/*
 * Finishes one side of an item change animation: mode 0 handles the old holder of the pair, and
 * every other mode handles the new holder. When the animation ends, the listener detaches itself
 * and restores the view's alpha and translation. It then reports that holder finished to the host,
 * drops it from changeAnimations and calls dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ItemAnimatorHost adapter;
    public final ItemHolderPair holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewAnimatorListener(ItemAnimatorHost defaultItemAnimator, ItemHolderPair infoStorage, ViewPropertyAnimator oldViewAnim, View oldView, int n) {
        this.mode = n;
        this.adapter = defaultItemAnimator;
        this.holder = infoStorage;
        this.animator = oldViewAnim;
        this.view = oldView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            default:
                ItemAnimatorHost defaultItemAnimator;
                // Detaching the listener stops this callback from firing again if the
                // ViewPropertyAnimator is reused. Resetting alpha and translation leaves the view
                // in its resting state.
                this.animator.setListener(null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                defaultItemAnimator = this.adapter;
                defaultItemAnimator.dispatchAnimationFinished(this.holder.newHolder);
                this.adapter.changeAnimations.remove(this.holder.newHolder);
                this.adapter.dispatchFinishedWhenDone();
                return;
            case 0:
                break;
        }
        // Mode 0 runs the same steps for oldHolder.
        this.animator.setListener(null);
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        ItemAnimatorHost defaultItemAnimator2 = this.adapter;
        defaultItemAnimator2.dispatchAnimationFinished(this.holder.oldHolder);
        this.adapter.changeAnimations.remove(this.holder.oldHolder);
        this.adapter.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            default:
                // Both branches only call getClass on the host, which has no effect unless adapter
                // is null, when it throws.
                this.adapter.getClass();
                break;
            case 0:
                this.adapter.getClass();
                break;
        }
    }
}
