package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's internal table of results (minified ii3). Part of the Play Billing stand-in (Play Billing is not served here), under the minified names
 * that the billing-override step merged into ViewClickHandler uses. s is the result of a
 * call to the billing service that did not answer.
 */
public final class ii3 {
    public static final BillingResult s =
            new BillingResult(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, "Billing service unavailable.");

    private ii3() {
    }
}
