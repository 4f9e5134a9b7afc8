/*
 * The store calls this back once per query. The listener only writes into the manager's shared
 * maps, so a reader of inAppProducts or subscriptionProducts sees the products only after this has
 * run.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.HashMap;
import java.util.List;

/**
 * Takes the store's answer to a product-details query of the BillingManager: kind 2 fills its
 * one-time products, kind 3 its subscriptions, each keyed by product id.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager billingManager;
    public final int kind;

    public ProductDetailsListener(BillingManager billingManager, int kind) {
        this.billingManager = billingManager;
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // A failed query or a null list leaves both maps exactly as they were, including products
        // loaded earlier.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList == null) {
            return;
        }
        // Any kind other than 2 goes to the subscriptions.
        HashMap products = kind == 2 ? billingManager.inAppProducts : billingManager.subscriptionProducts;
        for (ProductDetails details : productDetailsList) {
            // Keyed by id: a product returned twice replaces its earlier entry, and products
            // missing from this answer are never removed.
            products.put(details.getProductId(), details);
        }
    }
}
