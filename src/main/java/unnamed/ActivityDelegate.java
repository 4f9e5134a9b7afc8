/*
 * Closes an action menu at most once per call chain. closeActionMenu sets a flag, closes the menu,
 * then tells the window's callback that the panel with the support action bar id closed, and
 * clears the flag in finally.
 */
package unnamed;

import android.view.Window;

/**
 * The part of an activity's delegate that handles its action menu: the window whose callback is
 * told when the action menu opens and closes.
 */
public final class ActivityDelegate {
    /** The panel id of the support action bar's menu (appcompat's FEATURE_SUPPORT_ACTION_BAR). */
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;
    public final Window window;
    private boolean closingActionMenu;

    public ActivityDelegate(Window window) {
        this.window = window;
    }

    /**
     * Closes the action menu and tells the window callback its panel closed. A close that happens
     * while one is already under way is ignored.
     */
    public void closeActionMenu(ActionMenu menu) {
        // A menu whose close() calls back into this method returns here, so the callback is told
        // only once.
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        try {
            menu.close();
            Window.Callback callback = window.getCallback();
            if (callback != null) {
                callback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
            }
        } finally {
            // Clearing in finally stops a throwing close() from blocking every later close.
            closingActionMenu = false;
        }
    }
}
