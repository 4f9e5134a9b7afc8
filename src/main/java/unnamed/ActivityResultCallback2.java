/*
 * Runs when a screen launched from the orders list returns. On RESULT_OK it reloads the fragment's
 * data through observeTemplates, then calls the change listeners of the fragment's MainActivity if
 * there is one.
 */
package unnamed;

import android.app.Activity;

/**
 * Results of the screens the order list opens (kind 0 the archive, 1 the order form for a copy,
 * 2 an order's detail screen): when something changed the list is loaded again, and the home
 * screen is told (its tabs and counters follow).
 */
public final class ActivityResultCallback2 implements ResultListener {
    public final OrdersFragment fragment;
    public final int kind;

    public ActivityResultCallback2(OrdersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // A null binding means there is no view to refresh, so the result is dropped even when it
        // is OK.
        if (((ActivityResult) result).resultCode != Activity.RESULT_OK || fragment.binding == null) {
            return;
        }
        fragment.observeTemplates();
        if (fragment.mainActivity != null) {
            fragment.mainActivity.notifyChangeListeners();
        }
    }
}
