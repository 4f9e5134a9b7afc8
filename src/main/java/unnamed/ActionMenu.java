/*
 * Exposes appcompat's MenuBuilder under this name; the constructor only passes the context on.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu an action bar or toolbar presents (appcompat's MenuBuilder).
 */
public class ActionMenu extends MenuBuilder {
    public ActionMenu(Context context) {
        super(context);
    }
}
