/*
 * Gives access to the list of AnimationCallbacks that the drawable notifies.
 */
package unnamed;

import java.util.List;

/** An animated drawable that tells its AnimationCallbacks (AnimatorCallbackAdapter mode 1). */
public interface AnimationCallbackHost {
    List<AnimationCallback> getCallbacks();
}
