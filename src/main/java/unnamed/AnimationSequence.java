/*
 * Subclasses supply only prepare. The animator to restart is held in the public field, which
 * starts out null.
 */
package unnamed;

import android.animation.Animator;

/**
 * A repeating animation (AnimatorCallbackAdapter mode 3): when one run ends, prepare() sets up the
 * next run and animator starts again.
 */
public abstract class AnimationSequence {
    public Animator animator;

    public abstract void prepare();
}
