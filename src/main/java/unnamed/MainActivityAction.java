/*
 * invoke switches on kind. Kind 0 passes a tab's view id on to onSelected, which updates the
 * toolbar title, the hint and the add button. The vendor and item kinds check the premium flag
 * before an import and send free users to the paywall. A create by hand goes through the splash
 * view model's openActivity. Any kind not listed, not only 5, falls to the default and calls
 * notifyChangeListeners.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;

/**
 * Actions of the home screen; kind picks one. 0 follows the tab selection (title, first-order
 * hint, add button), 3 and 4 act on the choice made in the vendor and item add prompts (import,
 * or create one by hand), 5 refreshes the tabs once the businesses are loaded.
 */
public final class MainActivityAction implements ActionFunction, SelectionListener {
    public final MainActivity activity;
    public final int kind;

    public MainActivityAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSelected(int viewId, String stateValue) {
        MaterialToolbar toolbar = activity.findViewById(R.id.includeToolbar);
        if (toolbar != null) {
            toolbar.setTitle(stateValue);
        }
        activity.updateFloatingHint(viewId);
        // The More tab has nothing to add.
        activity.setFabVisible(viewId != R.id.tabMore);
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Only an Integer view id is acted on; any other value is ignored.
                if (value instanceof Integer) {
                    onSelected((Integer) value, "");
                }
                break;
            case 3:
                // true: import the vendors from the phone's contacts (a premium feature, as the
                // prompt's pro tag says; the contacts permission is asked first); false: a new
                // vendor by hand.
                if (Boolean.TRUE.equals(value)) {
                    if (activity.getBillingClient().prefs.isPremium()) {
                        VendorContactImport.start(activity);
                    } else {
                        activity.getInAppBillingManager().showPaywall(false);
                    }
                } else {
                    // Also reached for null or a non-Boolean value, because Boolean.TRUE.equals
                    // matches only true. The same holds for the item branch.
                    activity.getSplashViewModel().openActivity(CreateOrEditVendorActivity.class);
                }
                break;
            case 4:
                // true: import items from a CSV file (premium, as the prompt's pro tag says);
                // false: a new item by hand.
                if (Boolean.TRUE.equals(value)) {
                    if (activity.getBillingClient().prefs.isPremium()) {
                        ImportItemCsvDialog dialog = new ImportItemCsvDialog(activity,
                                new ImportCallback(activity), new ImportHandler(activity));
                        activity.progressDialog = dialog;
                        dialog.show();
                    } else {
                        activity.getInAppBillingManager().showPaywall(false);
                    }
                } else {
                    activity.getSplashViewModel().openActivity(CreateOrEditItemActivity.class);
                }
                break;
            default:
                // Reached for kind 5 and for every other kind not listed, including 1 and 2.
                activity.notifyChangeListeners();
                break;
        }
        return Unit.INSTANCE;
    }
}
