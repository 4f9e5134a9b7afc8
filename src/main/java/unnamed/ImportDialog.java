package unnamed;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;

/**
 * The home screen's add prompt for the vendors and items tabs as MainActivity names it: the first
 * commit's {@link NewItemVendorBottomSheet} (import, with the pro tag for free users, or create one
 * by hand; forItems switches its texts to the item import). The choice goes to onChoice as true
 * (import) or false (new).
 */
public final class ImportDialog extends NewItemVendorBottomSheet {
    public final BillingManager billingClient;

    public ImportDialog(BillingManager billingClient, MainActivity activity, boolean forItems, ActionFunction onChoice) {
        super(activity.getPreferencesViewModel(), activity, forItems, onChoice);
        this.billingClient = billingClient;
    }
}
