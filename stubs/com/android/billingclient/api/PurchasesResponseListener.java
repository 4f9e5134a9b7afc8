package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's owned-purchases listener (Play Billing is not served here). */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
