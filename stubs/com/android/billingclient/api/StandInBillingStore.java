package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the Play Billing stand-in (Play Billing is not served here): the store the stand-in
 * BillingClient answers from. It starts empty (no products, no purchases), which is what a user
 * who has paid nothing sees. Only a test calls its public methods, to hand the client products or
 * a purchase; nothing in the app does.
 */
public final class StandInBillingStore {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final Map<String, List<Purchase>> purchasesByType = new LinkedHashMap<>();
    private static final List<String> acknowledgedTokens = new ArrayList<>();
    private static final List<BillingClient> clients = new ArrayList<>();
    private static BillingFlowParams lastFlow;

    private StandInBillingStore() {
    }

    /** Test hook: the store offers this product from now on. */
    public static synchronized void addProduct(ProductDetails details) {
        products.put(details.getProductType() + "/" + details.getProductId(), details);
    }

    /** Test hook: the user owns this purchase of the given type ("inapp" or "subs"). */
    public static synchronized void addOwnedPurchase(String productType, Purchase purchase) {
        purchasesByType.computeIfAbsent(productType, k -> new ArrayList<>()).add(purchase);
    }

    /**
     * Test hook: completes an open purchase flow with this purchase, as the store sheet would:
     * the purchase becomes owned and every connected client's listener hears of it.
     */
    public static void completePurchase(String productType, Purchase purchase) {
        List<BillingClient> targets;
        synchronized (StandInBillingStore.class) {
            addOwnedPurchase(productType, purchase);
            targets = new ArrayList<>(clients);
        }
        List<Purchase> update = Collections.singletonList(purchase);
        for (BillingClient client : targets) {
            client.deliverPurchases(new BillingResult(BillingClient.BillingResponseCode.OK, ""), update);
        }
    }

    /** Test hook: the parameters of the last purchase flow the app started, or null. */
    public static synchronized BillingFlowParams lastLaunchedFlow() {
        return lastFlow;
    }

    /** Test hook: whether the app acknowledged the purchase with this token. */
    public static synchronized boolean isAcknowledged(String purchaseToken) {
        return acknowledgedTokens.contains(purchaseToken);
    }

    /** Test hook: back to a store with nothing in it. */
    public static synchronized void reset() {
        products.clear();
        purchasesByType.clear();
        acknowledgedTokens.clear();
        lastFlow = null;
    }

    static synchronized void register(BillingClient client) {
        if (!clients.contains(client)) {
            clients.add(client);
        }
    }

    static synchronized void unregister(BillingClient client) {
        clients.remove(client);
    }

    static synchronized ProductDetails findProduct(String productId, String productType) {
        return products.get(productType + "/" + productId);
    }

    static synchronized List<Purchase> ownedPurchases(String productType) {
        List<Purchase> owned = purchasesByType.get(productType);
        return owned == null ? new ArrayList<>() : new ArrayList<>(owned);
    }

    static synchronized void flowLaunched(BillingFlowParams params) {
        lastFlow = params;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (List<Purchase> list : purchasesByType.values()) {
            for (Purchase purchase : list) {
                if (purchaseToken.equals(purchase.getPurchaseToken())) {
                    if (!acknowledgedTokens.contains(purchaseToken)) {
                        acknowledgedTokens.add(purchaseToken);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
