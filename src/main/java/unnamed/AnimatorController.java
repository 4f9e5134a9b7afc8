/*
 * Wraps two AnimatorSet operations behind a shared instance: playing the set backwards and jumping
 * to a given play time in milliseconds.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorController {
    public static final AnimatorController instance = new AnimatorController();

    public final void reverseAnimation(AnimatorSet animatorSet) {
        animatorSet.reverse();
    }

    public final void seekAnimation(AnimatorSet animatorSet, long j) {
        animatorSet.setCurrentPlayTime(j);
    }
}
