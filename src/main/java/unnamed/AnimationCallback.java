/*
 * Implementers receive the drawable, as the same host object, at both ends of its animation.
 */
package unnamed;

/** Told when an animated drawable's animation starts and ends; host is the drawable. */
public interface AnimationCallback {
    void onAnimationStart(Object host);

    void onAnimationEnd(Object host);
}
