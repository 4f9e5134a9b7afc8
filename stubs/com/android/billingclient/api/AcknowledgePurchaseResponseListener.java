package com.android.billingclient.api;

/** Stand-in for Play Billing's acknowledgement listener (Play Billing is not served here). */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
