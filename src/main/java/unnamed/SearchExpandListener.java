/*
 * Forwards a menu action's expand and collapse events to two callbacks.
 */
package unnamed;

import android.view.MenuItem;

import kotlin.jvm.functions.Function0;

/**
 * The expand listener of a search action ({@link SearchMenuProvider}): onExpand runs when the
 * search field opens, onCollapse when it closes; both let the action expand or collapse.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final Function0 onExpand;
    public final Function0 onCollapse;

    public SearchExpandListener(Function0 onExpand, Function0 onCollapse) {
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // The callback runs before the true result lets the expansion go ahead, so its changes are
        // in place as the field opens.
        onExpand.invoke();
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        onCollapse.invoke();
        return true;
    }
}
