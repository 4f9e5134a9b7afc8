/*
 * Opens a Play Billing connection when startConnection is called, or when an observed screen is
 * created while disconnected. A successful setup marks the client connected and queries both
 * product lists and the owned purchases. Product answers go to ProductDetailsListener, while owned
 * purchases and purchase updates go to InAppBillingManager. Prices are read from the cached
 * product details, and the free-order gate reads the premium flag and a counter from the encrypted
 * settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The app's billing client (PurchaseOrderMakerApp.getBillingClient()/billingManager()): it keeps
 * the Play Billing connection, the premium state and free-use gates (through {@code prefs}), the
 * store's products of the three plans with their prices, the owned subscriptions, and acknowledges
 * purchases. Purchase updates and refreshed purchases go to the InAppBillingManager, whose
 * PurchaseDispatcher writes the premium state and tells the screens listening. The upgrade screen
 * observes it through its lifecycle: opening the screen reconnects a dropped store connection.
 */
public final class BillingManager implements BillingClientStateListener, PurchasesUpdatedListener, DefaultLifecycleObserver {
    public static final String PRODUCT_LIFETIME = "po_maker_app_purchase";
    public static final String PRODUCT_MONTHLY = "po_maker_app_sub_1_month";
    public static final String PRODUCT_YEARLY = "po_maker_app_sub_12_months";
    /** Free users may create this many purchase orders. */
    public static final int FREE_ORDERS = 3;

    public final Context context;
    public final BusinessPrefs prefs;
    public final InAppBillingManager inAppBillingManager;
    public final BillingClient client;
    public boolean connected;
    public boolean purchaseInProgress;
    /** Product id to ProductDetails of the one-time (lifetime) product. */
    public final HashMap inAppProducts = new HashMap();
    /** Product id to ProductDetails of the subscriptions. */
    public final HashMap subscriptionProducts = new HashMap();
    /**
     * Product ids of the subscriptions the user owns, or null before the store answered (written by
     * PurchaseDispatcher).
     */
    public ArrayList subscriptionSkus;

    public BillingManager(Context context, InAppBillingManager inAppBillingManager) {
        this.context = context;
        this.prefs = EncryptedSettings.getInstance(context);
        this.inAppBillingManager = inAppBillingManager;
        // The client reports purchase results to this object's onPurchasesUpdated.
        // enablePendingPurchases lets purchases that complete later be delivered in the PENDING
        // state.
        this.client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        // Gives the InAppBillingManager a reference back to this client.
        inAppBillingManager.billingHelper = this;
    }

    /** A screen observing the billing client opened: a dropped store connection is opened again. */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Reconnects only when no successful setup has been recorded, or after the service
        // reported a disconnect.
        if (!connected) {
            startConnection();
        }
    }

    public final void startConnection() {
        // The result arrives in onBillingSetupFinished or onBillingServiceDisconnected, both on
        // this object.
        client.startConnection(this);
    }

    public final void endConnection() {
        // Cleared first, so from here on refreshPurchases and onCreate treat the client as closed.
        connected = false;
        client.endConnection();
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // A failed setup leaves connected false and queries nothing; the next onCreate of an
        // observing screen tries again.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        connected = true;
        // Both requests are asynchronous. The product caches and the purchase state fill in
        // whenever their answers arrive.
        queryProducts();
        refreshPurchases();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        connected = false;
    }

    /** Asks the store for the lifetime product and the two subscriptions. */
    public final void queryProducts() {
        // Two requests are needed because the products in one query must share a product type:
        // INAPP for the lifetime product, SUBS for both plans.
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                        .setProductList(Arrays.asList(product(PRODUCT_LIFETIME, BillingClient.ProductType.INAPP)))
                        .build(),
                new ProductDetailsListener(this, 2));
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                        .setProductList(Arrays.asList(product(PRODUCT_MONTHLY, BillingClient.ProductType.SUBS),
                                product(PRODUCT_YEARLY, BillingClient.ProductType.SUBS)))
                        .build(),
                new ProductDetailsListener(this, 3));
    }

    /** Asks the store for what the user owns; the answers go to the InAppBillingManager. */
    public final void refreshPurchases() {
        // Without a connection nothing is asked; the purchases are read after the next successful
        // setup instead.
        if (!connected) {
            return;
        }
        // Owned one-time products and owned subscriptions are separate queries, each answered to
        // its own InAppBillingManager callback.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> inAppBillingManager.onPurchasesLoaded(result, purchases));
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> inAppBillingManager.onSubscriptionsLoaded(result, purchases));
    }

    /** Opens the store's purchase sheet; the outcome arrives in onPurchasesUpdated. */
    public final BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = client.launchBillingFlow(activity, params);
        // OK only means the sheet opened. purchaseInProgress then stays true until
        // onPurchasesUpdated reports the outcome, including a cancel.
        purchaseInProgress = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
        return result;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        purchaseInProgress = false;
        // The store may pass a null list, for example on a cancel or an error; an empty list is
        // passed on instead, so the manager never receives null.
        inAppBillingManager.onPurchasesUpdated(billingResult, purchases == null ? new ArrayList<>() : purchases);
    }

    public final void acknowledgePurchase(Purchase purchase, AcknowledgePurchaseResponseListener listener) {
        // Only the purchase token is sent. The store's answer goes to the given listener, such as
        // a BillingCallback that logs it.
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), listener);
    }

    /** Premium users always may; free users until they have made FREE_ORDERS orders. */
    public final boolean canCreatePurchaseOrder() {
        // For example, a free user with a counter of 2 may create one more order (2 < 3), and at 3
        // the gate closes. A missing counter counts as 0.
        return prefs.isPremium() || prefs.preferences.getInt("free_orders_created", 0) < FREE_ORDERS;
    }

    /** The store's formatted price of the product, or "" while the store has not named it. */
    public final String getPrice(String productId) {
        // The lifetime product is looked up first; any other id falls through to the subscription
        // cache.
        ProductDetails details = (ProductDetails) inAppProducts.get(productId);
        if (details != null) {
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            // Empty until the store's answer to queryProducts is cached, so callers get a blank
            // price until then.
            return offer != null ? offer.getFormattedPrice() : "";
        }
        ProductDetails.PricingPhase phase = firstPhase((ProductDetails) subscriptionProducts.get(productId));
        return phase != null ? phase.getFormattedPrice() : "";
    }

    /** The product's price in micros of its currency, or 0 while the store has not named it. */
    public final long getPriceMicros(String productId) {
        ProductDetails details = (ProductDetails) inAppProducts.get(productId);
        if (details != null) {
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            return offer != null ? offer.getPriceAmountMicros() : 0L;
        }
        ProductDetails.PricingPhase phase = firstPhase((ProductDetails) subscriptionProducts.get(productId));
        // Micros are millionths of the currency unit, so a price of 4.99 comes back as 4990000.
        return phase != null ? phase.getPriceAmountMicros() : 0L;
    }

    private static ProductDetails.PricingPhase firstPhase(ProductDetails details) {
        // Uses the first pricing phase of the first offer. When that offer starts with a free
        // trial, the phase read is the trial's.
        if (details == null || details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().isEmpty()) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(0);
    }

    private static QueryProductDetailsParams.Product product(String productId, String productType) {
        return QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build();
    }
}
