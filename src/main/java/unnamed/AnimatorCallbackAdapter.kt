/*
 * Routes Android animator callbacks to one target, with mode choosing how target is cast and what
 * each callback does. Most modes act only when the animation ends, clearing or updating
 * library-owned fields through LibraryFields. Mode 1 passes start and end on to a host's
 * callbacks, and mode 11 forwards start, end and cancel to an AnimationListener. Mode 8 keeps an
 * AnimatorTracker's running set current on end or cancel. A mode that doesn't match the target's
 * type fails with a ClassCastException.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior

/** Animator listener shared by several owners; mode selects which target the callbacks act on. */
class AnimatorCallbackAdapter(val mode: Int, val target: Any)
    : AnimatorListenerAdapter() {

    /**
     * Fixes mode 11, so start, end and cancel all go to listener; parent is not stored.
     */
    constructor(listener: AnimationListener, parent: android.view.View) : this(11, listener)

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            // The callbacks are copied first so that a callback can add or remove entries in the
            // host's list without disturbing this loop.
            1 -> { val listeners = ArrayList((target as AnimationCallbackHost).callbacks); for (listener in listeners)
                (listener as AnimationCallback).onAnimationStart(target) }
            11 -> (target as AnimationListener).onStart()
            else -> super.onAnimationStart(animation)
        }
    }

    /**
     * Shared by end and cancel in mode 8: the listener detaches itself, the animator leaves the
     * tracker's set, and the tracker's listener hears state 0 only once no animator is left
     * running.
     */
    fun onAnimationDone(animation: Animator) {
        animation.removeListener(this)
        val atManager = target as AnimatorTracker
        val runningAnimators = atManager.runningAnimators
        runningAnimators.remove(animation)
        if (runningAnimators.isEmpty()) atManager.listener.onStateChanged(0)
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> { LibraryFields.set(target as ActionBarOverlayLayout, ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator", null)
                    LibraryFields.set(target, ActionBarOverlayLayout::class.java, "mAnimatingForFling", false) }
            1 -> { val listeners = ArrayList((target as AnimationCallbackHost).callbacks); for (listener in listeners)
                (listener as AnimationCallback).onAnimationEnd(target) }
            2 -> { val behavior = target as BottomSheetBehavior<*>
                    // Sets the behavior's internal state to 5, then asks the sheet view for a new
                    // layout if the weak reference still holds it; mode 9 does the same for a side
                    // sheet.
                    LibraryFields.call(behavior, BottomSheetBehavior::class.java, "setStateInternal", 5)
                    val reference = LibraryFields.get(behavior, BottomSheetBehavior::class.java, "viewRef") as java.lang.ref.WeakReference<*>?
                    if (reference != null && reference.get() != null) {
                        (reference.get() as android.view.View).requestLayout()
                    } }
            3 -> { val sequence = target as AnimationSequence
                    sequence.prepare()
                    sequence.animator.start() }
            4 -> LibraryFields.set(target as ExpandableTransformationBehavior, ExpandableTransformationBehavior::class.java, "currentAnimation", null)
            5, 6 -> LibraryFields.set(target as HideBottomViewOnScrollBehavior<*>, HideBottomViewOnScrollBehavior::class.java, "currentAnimator", null)
            7 -> { val helper = target as TranslationHelper
                    helper.view.translationY = 0.0f
                    helper.setOffset(0.0f) }
            8 -> onAnimationDone(animation)
            9 -> { val behavior = target as SideSheetBehavior<*>
                    LibraryFields.call(behavior, SideSheetBehavior::class.java, "setStateInternal", 5)
                    val reference = LibraryFields.get(behavior, SideSheetBehavior::class.java, "viewRef") as java.lang.ref.WeakReference<*>?
                    if (reference != null && reference.get() != null) {
                        (reference.get() as android.view.View).requestLayout()
                    } }
            10 -> { val fs = target as AnimationFinishHandler
                        fs.onFinished()
                        // Only mode 10 detaches itself here, after onFinished, so later ends of
                        // the same animator are not reported.
                        animation.removeListener(this) }
            else -> (target as AnimationListener).onEnd()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> { LibraryFields.set(target as ActionBarOverlayLayout, ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator", null)
                    LibraryFields.set(target, ActionBarOverlayLayout::class.java, "mAnimatingForFling", false) }
            8 -> onAnimationDone(animation)
            11 -> (target as AnimationListener).onCancel()
            else -> super.onAnimationCancel(animation)
        }
    }

}
