/*
 * Runs queued home-screen work on the main thread, chosen by kind. Only kind 0 does anything: it
 * asks the home screen's tabs to redraw.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;

/**
 * Main-thread work of the home screen. Kind 0: the premium state may have changed (the store
 * reported purchases), so the tabs are told to draw their data and limits again.
 */
public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The step is skipped while the screen is finishing or destroyed, so no tab draws into a
        // torn-down activity.
        if (kind == 0 && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.notifyChangeListeners();
        }
    }
}
