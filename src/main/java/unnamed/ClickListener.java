/*
 * One click listener reused by four screens. The host's runtime type picks the action, and kind is
 * passed on unchanged where the host needs it. A host of any other type makes the click do
 * nothing. Only the vendor picker's branch is worked out here: it checks the free limit before
 * opening the vendor editor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity;
import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;

/**
 * Click handler of several screens, merged on the host: the backup screen's cards (kind = the card:
 * backup, restore, auto backup, link Drive, manage), the order screen's actions (kind as its
 * onClickAction takes), and the "create new" card and button of the item and vendor pickers
 * (free users may create three items / three vendors, then the upgrade prompt shows).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public ClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The host is checked from most to least specific screen; only the first matching type
        // acts.
        Object host = this.host;
        if (host instanceof BackupAndRestoreActivity) {
            ((BackupAndRestoreActivity) host).onCardClicked(this.kind);
        } else if (host instanceof PurchaseOrderDetailActivity) {
            ((PurchaseOrderDetailActivity) host).onClickAction(this.kind);
        } else if (host instanceof SelectItemActivity) {
            ((SelectItemActivity) host).onCreateItemClick();
        } else if (host instanceof SelectVendorActivity) {
            SelectVendorActivity activity = (SelectVendorActivity) host;
            // The counter is read here only; a missing key counts as 0.
            EncryptedSettings settings = EncryptedSettings.getInstance(activity);
            // Premium users always pass. Free users pass while the counter is 0, 1 or 2, so the
            // fourth attempt reaches the paywall.
            if (settings.isPremium() || settings.prefs.getInt("free_vendors_created", 0) < 3) {
                Intent intent = new Intent(activity, CreateOrEditVendorActivity.class);
                // The business id goes along so the editor creates the vendor for the business the
                // picker is showing.
                intent.putExtra("business_id", activity.businessId);
                // The editor is launched through resultLauncher, so its result comes back to the
                // picker instead of being lost.
                activity.resultLauncher.launch(intent);
            } else {
                // The upgrade screen itself: the picker does not observe the shared upgrade event.
                activity.getInAppBillingManager().showPaywall(false);
            }
        }
    }
}
