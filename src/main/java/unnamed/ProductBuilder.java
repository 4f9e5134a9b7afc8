/*
 * Collects the two fields, then turns them into a Billing Library Product for
 * QueryProductDetailsParams.
 */
package unnamed;

import com.android.billingclient.api.QueryProductDetailsParams;

/**
 * Builds one product of a store query: its id and its type ("inapp" or "subs").
 */
public final class ProductBuilder {
    public String productId;
    public String productType;

    /**
     * Each call builds a new Product from the current fields, so one builder can be reused by
     * changing them between calls.
     */
    public QueryProductDetailsParams.Product build() {
        return QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build();
    }
}
