/*
 * Implementers get three separate calls, one per outcome of a view's property animation.
 */
package unnamed;

/** Told when a view's property animation starts, ends or is cancelled (AnimatorCallbackAdapter mode 11). */
public interface AnimationListener {
    void onStart();

    void onEnd();

    void onCancel();
}
