/*
 * Gives the action menu view its own menu type, built on appcompat's MenuBuilder and adding
 * nothing to it.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu shown by an action menu view (appcompat's MenuBuilder). */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
