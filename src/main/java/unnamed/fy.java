package unnamed;

import android.view.View;

/**
 * Minified name of androidx ViewBindings: h = findChildViewById (the view with the id inside a
 * binding's root, or null).
 */
public final class fy {
    private fy() {
    }

    public static <T extends View> T h(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
