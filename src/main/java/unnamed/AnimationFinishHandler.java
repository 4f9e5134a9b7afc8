/*
 * Single-callback contract with no arguments and no result.
 */
package unnamed;

/** Told once an animation has finished (AnimatorCallbackAdapter mode 10). */
public interface AnimationFinishHandler {
    void onFinished();
}
