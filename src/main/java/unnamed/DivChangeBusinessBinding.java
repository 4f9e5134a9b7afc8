/*
 * Holds the inflated root view of the include; getRoot returns the same view that was passed in.
 */
package unnamed;

import android.view.View;

/** Binding of the included {@code div_change_business} layout: the divider above "manage businesses". */
public final class DivChangeBusinessBinding {
    public final View root;

    public DivChangeBusinessBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
