/*
 * Listens to one item's ViewPropertyAnimator on behalf of an ItemAnimatorHost. On end, each mode
 * detaches itself from the animator and reports the holder as finished. It then drops the holder
 * from the host's addAnimations or removeAnimations and lets the host check whether all work is
 * done. The remove mode also restores the view's alpha at the end, and the add mode restores it on
 * cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

// Mode 0 tracks a remove animation, mode 1 an add animation.
public final class ViewAnimatorListener3 extends AnimatorListenerAdapter {
    public final int mode;
    public final ItemAnimatorHost animatorHost;
    public final RecyclerViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animation;

    /**
     * The two constructors differ only in argument order: animation before view gives mode 0, view
     * before animation gives mode 1. The overload picked sets the mode.
     */
    public ViewAnimatorListener3(ItemAnimatorHost host, RecyclerViewHolder viewHolder, ViewPropertyAnimator animation, View view) {
        this.mode = 0;
        this.animatorHost = host;
        this.holder = viewHolder;
        this.animation = animation;
        this.view = view;
    }

    public ViewAnimatorListener3(ItemAnimatorHost host, RecyclerViewHolder viewHolder, View view, ViewPropertyAnimator animation) {
        this.mode = 1;
        this.animatorHost = host;
        this.holder = viewHolder;
        this.view = view;
        this.animation = animation;
    }

    public void onAnimationCancel(Animator animator) {
        int mode = this.mode;
        switch (mode) {
            case 1: {
                // A cancelled add animation resets the view to fully opaque. The remove mode
                // defers to the adapter's empty handler and restores alpha in onAnimationEnd.
                this.view.setAlpha(1.0f);
                break;
            }
            default: {
                super.onAnimationCancel(animator);
            }
        }
    }

    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        RecyclerViewHolder holder = this.holder;
        ItemAnimatorHost animatorHost = this.animatorHost;
        ViewPropertyAnimator animation = this.animation;
        switch (mode) {
            case 1: {
                // The listener is cleared first so later animations on the same view's
                // ViewPropertyAnimator do not call back into this finished listener.
                animation.setListener(null);
                animatorHost.dispatchAnimationFinished(holder);
                animatorHost.addAnimations.remove(holder);
                animatorHost.dispatchFinishedWhenDone();
                break;
            }
            default: {
                animation.setListener(null);
                // The removed view is restored to alpha 1 so it is not left transparent if it is
                // shown again.
                this.view.setAlpha(1.0f);
                animatorHost.dispatchAnimationFinished(holder);
                animatorHost.removeAnimations.remove(holder);
                animatorHost.dispatchFinishedWhenDone();
            }
        }
    }

    public final void onAnimationStart(Animator animator) {
        int mode = this.mode;
        switch (mode) {
            case 1: {
                this.animatorHost.getClass();
                break;
            }
            default: {
                this.animatorHost.getClass();
            }
        }
    }
}
