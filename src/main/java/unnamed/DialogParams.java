/*
 * A single mutable field, set by whoever builds the dialog.
 */
package unnamed;

import android.view.View;

/** What an alert dialog is built with beyond its title and buttons: its custom content view. */
public final class DialogParams {
    public View view;
}
