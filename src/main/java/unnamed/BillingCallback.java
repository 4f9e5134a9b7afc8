/*
 * Only logs the store's answer to an acknowledgement. Success is logged at debug level; any other
 * response code is logged at error level with the store's debug message. The result is not passed
 * on to anything else.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * The store's answer to acknowledging a purchase that a purchase refresh found unacknowledged
 * (kind 4, PurchaseDispatcher kind 0). Nothing waits for it: a failure is logged, and the next
 * refresh acknowledges again.
 */
public final class BillingCallback implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public BillingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Any response code other than OK is logged as a failure.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d("PurchaseOrderMaker", "Purchase acknowledged");
        } else {
            Log.e("PurchaseOrderMaker", "Acknowledging the purchase failed: " + billingResult.getDebugMessage());
        }
    }
}
