package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's product-details listener (Play Billing is not served here). */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
