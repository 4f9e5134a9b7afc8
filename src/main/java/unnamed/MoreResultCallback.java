/*
 * Routes each result from a screen the More tab launched to the right refresh, keyed by kind.
 * Every result first checks that the tab still has its views. It then redraws the premium state,
 * asks the store to refresh purchases, or has the home screen tell all its tabs to reload through
 * notifyChangeListeners.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;

/**
 * What the More tab does when a screen it started returns; kind names the launcher:
 * 0 the upgrade screen (backupLauncher): the premium views are drawn again;
 * 1 the store's subscription page (restoreLauncher): the store is asked again for the owned
 * purchases and the premium views are redrawn (the store's later answer reaches the tab through the
 * home screen's billing listener and onDataChanged);
 * 2 the archive (pickLogoLauncher): orders may have been unarchived, so the home tabs reload;
 * 3 backup and restore (upgradeLauncher) and 4 the business and settings screens
 * (manageLauncher): on RESULT_OK (data restored, business edited or switched, a setting changed)
 * the home tabs reload, this one showing the current business again.
 */
public final class MoreResultCallback implements ActivityResultCallback<Object> {
    public final BusinessDetailsFragment fragment;
    public final int kind;

    public MoreResultCallback(BusinessDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        BusinessDetailsFragment fragment = this.fragment;
        // The page's views are gone (or never made): nothing to redraw.
        if (fragment.getView() == null || fragment.binding == null) {
            return;
        }
        // Kinds 0 to 2 act whatever the result code. Kinds 3, 4 and any higher kind fall to the
        // default and act only on RESULT_OK.
        switch (this.kind) {
            case 0:
                fragment.onPurchaseStateChanged();
                return;
            case 1:
                FragmentActivity host = fragment.getActivity();
                // The refresh is requested only when the host's application is this app's class.
                // The redraw below runs either way and shows the state known now.
                if (host != null && host.getApplication() instanceof PurchaseOrderMakerApp) {
                    ((PurchaseOrderMakerApp) host.getApplication()).getBillingClient().refreshPurchases();
                }
                fragment.onBillingUpdated();
                return;
            case 2:
                notifyHome();
                return;
            default:
                // For these kinds the result is cast to ActivityResult. For example, a settings
                // screen closed with back gives RESULT_CANCELED, and nothing reloads.
                if (((ActivityResult) result).resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The home tabs reload; this tab shows the current business again in onDataChanged.
                notifyHome();
        }
    }

    /** The home screen's tabs reload their data. */
    private void notifyHome() {
        FragmentActivity host = this.fragment.getActivity();
        // Only the home screen can broadcast the reload. Under any other activity, or none,
        // nothing happens.
        if (host instanceof MainActivity) {
            ((MainActivity) host).notifyChangeListeners();
        }
    }
}
