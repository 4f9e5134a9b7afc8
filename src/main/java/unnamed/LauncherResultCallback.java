/*
 * Routes each result by the kind fixed at construction. Kind 1 drops the result and only makes the
 * activity notify its change listeners. Kind 0 and every other kind build a fresh
 * MainActivityResultListener for each result, with listener kind 1 and 0 respectively, and pass it
 * the raw result.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;

/**
 * Results of the home screen's three launchers; kind tells them apart. 0 is the CSV file picked
 * for the item import, 1 the return from the contacts import, 2 the return from a screen the home
 * opened to create something (an order, vendor or item).
 */
public final class LauncherResultCallback implements ActivityResultCallback<Object> {
    public final MainActivity activity;
    public final int kind;

    public LauncherResultCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                new MainActivityResultListener(activity, 1).onActivityResult(result);
                return;
            case 1:
                // Imported vendors show in the vendors tab.
                activity.notifyChangeListeners();
                return;
            // Reached for kind 2 and for any other kind number that is neither 0 nor 1.
            default:
                new MainActivityResultListener(activity, 0).onActivityResult(result);
                return;
        }
    }
}
