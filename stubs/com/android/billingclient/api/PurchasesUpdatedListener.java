package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's purchase-update listener (Play Billing is not served here). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
