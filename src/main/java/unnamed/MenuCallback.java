/*
 * Lets menus and their presenters report selections, changes and open or close events to one
 * listener. Every method has a do-nothing default, so the two selection events and onMenuOpened
 * answer false unless overridden.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Callback of a menu and of the presenters that show it: an item was selected, the menu changed and
 * wants preparing, a presenter's menu opened or closed. Each event defaults to "not handled"
 * (nothing done, false returned), so an implementer overrides just the events it takes.
 */
public interface MenuCallback {
    /** An item of menu was selected; true when it was handled. */
    default boolean onItemSelected(MenuModel menu, MenuItem item) {
        // False means this callback leaves the selection unhandled.
        return false;
    }

    /** An item was selected and is dispatched to the menu's owners; true when one handled it. */
    default boolean dispatchMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    /** The menu's items or mode changed. */
    default void onMenuChanged(MenuModel menu) {
    }

    /** The menu is about to be shown and may update its items. */
    default void onPrepareMenu(MenuModel menu) {
    }

    /** A presenter's menu closed; allMenusAreClosing is true when the whole menu hierarchy closes. */
    default void onMenuChanged(ActionMenu menu, boolean allMenusAreClosing) {
    }

    /** A presenter opened menu (or a submenu); true when the opening was handled. */
    default boolean onMenuOpened(ActionMenu menu) {
        return false;
    }
}
