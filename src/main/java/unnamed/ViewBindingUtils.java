/*
 * Hands the lookup on to ViewFinder.findChildViewById, which keeps its rule that the root itself
 * never matches.
 */
package unnamed;

import android.view.View;

/** View lookup of the hand-written bindings (the same as {@link ViewFinder#findChildViewById}). */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
