package unnamed;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;

/**
 * A NetworkMonitor listener; kind picks the screen it acts for. Kind 1 is the home screen: when
 * the device comes back online it runs the update check that was skipped while offline (the
 * screen's own check, run online, sets checkedOnline).
 */
public final class ConnectivityListener {
    public final int kind;
    public final Object target;
    public boolean checkedOnline;

    public ConnectivityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onConnectionChanged(boolean connected) {
        switch (kind) {
            case 1:
                MainActivity activity = (MainActivity) target;
                // The check runs once per screen: here when the screen's own check found no connection.
                if (connected && !checkedOnline && !activity.isFinishing()) {
                    checkedOnline = true;
                    activity.fetchRemoteConfig(FinishCallback.NONE);
                }
                return;
            default:
                return;
        }
    }
}
