package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient (Play Billing is not served here). It answers as a
 * store where the user has paid nothing: the connection succeeds, but no product is known, no
 * purchase is owned, and a purchase flow starts and never completes. Only a test's own calls on
 * {@link StandInBillingStore} hand it products or a purchase. Every answer is delivered on the
 * main thread, after the call returns, as the real client answers asynchronously.
 */
public class BillingClient {

    /** Response codes of BillingResult. */
    public @interface BillingResponseCode {
        /**
         * Fewer codes than the library's, which also has FEATURE_NOT_SUPPORTED (-2), among others.
         */
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Product types. */
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup here always ends in OK and never calls onBillingServiceDisconnected; the real
        // client can report an error such as BILLING_UNAVAILABLE.
        mainHandler.post(() -> {
            ready = true;
            StandInBillingStore.register(this);
            listener.onBillingSetupFinished(ok());
        });
    }

    public void endConnection() {
        ready = false;
        StandInBillingStore.unregister(this);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = StandInBillingStore.findProduct(product.getProductId(), product.getProductType());
            if (details != null) {
                found.add(details);
            }
        }
        BillingResult result = ready ? ok() : disconnected();
        mainHandler.post(() -> listener.onProductDetailsResponse(result, found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = ready ? StandInBillingStore.ownedPurchases(params.getProductType()) : new ArrayList<>();
        BillingResult result = ready ? ok() : disconnected();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, owned));
    }

    /**
     * Starts the purchase flow. The stand-in shows no store sheet, so the flow stays open: no
     * purchase update follows unless a test completes it through StandInBillingStore.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        StandInBillingStore.flowLaunched(params);
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        boolean known = ready && StandInBillingStore.acknowledge(params.getPurchaseToken());
        BillingResult result = !ready ? disconnected()
                : known ? ok() : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Purchase not found");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    void deliverPurchases(BillingResult result, List<Purchase> purchases) {
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, purchases));
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            // The context is only null-checked and not kept, unlike the real builder, which keeps
            // it to reach the Play Store.
            context.getClass();
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; the real builder records that pending purchases are supported.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
