package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's Purchase (Play Billing is not served here), parsed from the
 * purchase's JSON ({"orderId", "packageName", "productIds": [...], "purchaseTime",
 * "purchaseState", "purchaseToken", "acknowledged", "autoRenewing"}). The stand-in BillingClient
 * reports no purchases unless a test hands it one. The app's code reads it through the library's
 * minified members, kept here: a() the product ids, b() the state (1 purchased, 2 pending), and
 * the parsed JSON c.
 */
public final class Purchase {
    private final String originalJson;
    private final String signature;
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    /** The purchased product ids. */
    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** The purchase state: 1 purchased, 2 pending. */
    public int b() {
        // The JSON stores 4 for a pending purchase, as Play's purchase data does; any other value
        // is a completed purchase.
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    /**
     * The library's Purchase also gives the package name, quantity, developer payload and account
     * identifiers; this stub does not.
     */
    public ArrayList<String> getProducts() {
        return a();
    }

    public int getPurchaseState() {
        return b();
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public String getOrderId() {
        return c.optString("orderId", null);
    }

    public long getPurchaseTime() {
        return c.optLong("purchaseTime");
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }

    public boolean isAutoRenewing() {
        return c.optBoolean("autoRenewing");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
