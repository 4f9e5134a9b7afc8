/*
 * Both methods pass the root and id unchanged to ViewFinder.findChildViewById, so they behave
 * alike; the call site's expected type decides T.
 */
package unnamed;

import android.view.View;

/** Finds a view by id among the descendants of a row or dialog root (see {@link ViewFinder#findChildViewById}). */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findById(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }

    public static <T extends View> T findChild(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }
}
