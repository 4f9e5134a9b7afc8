/*
 * A fluent builder. setProductList checks the products, stores them and returns this so calls can
 * be chained. build then wraps them in a Play Billing QueryProductDetailsParams.
 */
package unnamed;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;

/**
 * Parameters of a request being built. Kind 4 builds a store query: the products it asks about.
 */
public final class ParamsBuilder {
    public final int kind;
    public Object productList;

    public ParamsBuilder() {
        this(0);
    }

    public ParamsBuilder(int kind) {
        this.kind = kind;
    }

    public ParamsBuilder setProductList(ProductList products) {
        // Null or empty lists are rejected here with IllegalArgumentException, before anything is
        // stored.
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        this.productList = products;
        return this;
    }

    /** The store query for the products set. */
    @SuppressWarnings("unchecked")
    public QueryProductDetailsParams build() {
        // productList is cast through a raw List to the billing library's product type, so its
        // elements must be QueryProductDetailsParams.Product.
        return QueryProductDetailsParams.newBuilder()
                .setProductList((List<QueryProductDetailsParams.Product>) (List) productList)
                .build();
    }
}
