/*
 * Receives the billing library's answer to acknowledging a purchase and hands control back to the
 * upgrade screen. A non-OK response is only logged with its debug message; success and failure
 * both post UpgradeActivityTask kind 1.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;

/**
 * The store's answer to acknowledging a purchase just made on the upgrade screen (kind 4). The
 * premium setting is already written; a failed acknowledgement is logged and retried by the next
 * purchase refresh (PurchaseDispatcher kind 0). Either way the screen then ends the purchase
 * (UpgradeActivityTask kind 1) on the main thread.
 */
public final class UpgradeTaskCallback implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final UpgradeToPremiumActivity activity;

    public UpgradeTaskCallback(int kind, UpgradeToPremiumActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e("PurchaseOrderMaker", "Acknowledging the purchase failed: " + billingResult.getDebugMessage());
        }
        // The next step touches views, so it is posted through runOnUiThread instead of running on
        // the thread that delivered the response.
        activity.runOnUiThread(new UpgradeActivityTask(1, activity));
    }
}
