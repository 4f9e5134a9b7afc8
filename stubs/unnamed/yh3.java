/*
 * Logs each billing event as a warning under the BillingClient tag.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's internal event logger (minified yh3). Part of the Play Billing stand-in (Play Billing is not served here), under the minified names
 * that the billing-override step merged into ViewClickHandler uses. B records a billing
 * error: its reason code, the operation and the result.
 */
public final class yh3 {
    public void B(int reason, int operation, BillingResult result) {
        Log.w("BillingClient", "Billing event: reason " + reason + ", operation " + operation + ", " + result);
    }
}
