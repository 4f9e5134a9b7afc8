/*
 * Fans Play Billing results out to one of several receivers picked by kind: kind 0 wraps an
 * InAppBillingManager that updates the stored purchase and subscription flags and then repeats the
 * same call on every dispatcher in its listeners list, kinds 1 and 2 post a refresh task to
 * MainActivity or SelectTemplateIntroActivity on the UI thread, and any other kind feeds
 * UpgradeToPremiumActivity. The preference keys purchased, purchase_verified_time,
 * purchase_retry_count, subscription and subscription_canceled, plus
 * BillingManager.subscriptionSkus, are the state these paths share. The target's class must match
 * kind, or the cast in each branch throws ClassCastException.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseDispatcher {
    /**
     * Chooses the switch branch in every method; each value fixes what target must be.
     */
    public final int kind;
    public final Object target;

    public PurchaseDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 0 acts, by forwarding to each listener in list order; every other kind ignores the
     * call.
     */
    public final void collectPurchases(BillingResult result, ArrayList purchases) {
        switch (this.kind) {
            case 0:
                Iterator it = ((ArrayList) ((InAppBillingManager) this.target).listeners).iterator();
                while (it.hasNext()) {
                    PurchaseDispatcher purchaseDispatcher = (PurchaseDispatcher) it.next();
                    purchaseDispatcher.collectPurchases(result, purchases);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Same forwarding as collectPurchases, to each listener's collectSubscriptions.
     */
    public final void collectSubscriptions(BillingResult result, ArrayList purchases) {
        switch (this.kind) {
            case 0:
                Iterator it = ((ArrayList) ((InAppBillingManager) this.target).listeners).iterator();
                while (it.hasNext()) {
                    PurchaseDispatcher purchaseDispatcher = (PurchaseDispatcher) it.next();
                    purchaseDispatcher.collectSubscriptions(result, purchases);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Entry for newly reported purchases: kind 0 only forwards, and the upgrade screen records
     * what was bought.
     */
    public final void handlePurchases(BillingResult result, List purchases) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Iterator it = ((ArrayList) ((InAppBillingManager) target).listeners).iterator();
                while (it.hasNext()) {
                    // Kind 0 keeps no state on this path and only forwards.
                    PurchaseDispatcher purchaseDispatcher = (PurchaseDispatcher) it.next();
                    purchaseDispatcher.handlePurchases(result, purchases);
                }
                return;
            // Kinds 1 and 2 ignore the result and the list and only schedule a UI refresh.
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 0));
                return;
            case 2:
                SelectTemplateIntroActivity selectTemplateIntroActivity = (SelectTemplateIntroActivity) target;
                selectTemplateIntroActivity.runOnUiThread(new TemplateIntroTask(selectTemplateIntroActivity, 1));
                return;
            default:
                // The upgrade screen processes purchases only on response code 0 (OK) with a
                // non-null list; anything else returns without a change.
                if (result.getResponseCode() == 0 && purchases != null) {
                    Iterator purchaseIterator = purchases.iterator();
                    while (purchaseIterator.hasNext()) {
                        Purchase purchase = (Purchase) purchaseIterator.next();
                        UpgradeToPremiumActivity upgradeToPremiumActivity = (UpgradeToPremiumActivity) target;
                        PurchaseOrderMakerApp purchaseOrderMakerApp = upgradeToPremiumActivity.app;
                        // A purchase is skipped while the activity has no app or the app has no
                        // billing client.
                        if (purchaseOrderMakerApp != null) {
                            BillingManager billingClient = purchaseOrderMakerApp.getBillingClient();
                            if (billingClient != null) {
                                ArrayList productIds = new ArrayList();
                                Iterator productIterator = purchase.a().iterator();
                                while (productIterator.hasNext()) {
                                    String productId = (String) productIterator.next();
                                    // A one-time product sets purchased to whether purchase.b() is
                                    // 1 and stops scanning this purchase's ids.
                                    if (productId.equals("po_maker_app_purchase")) {
                                        PreferencesEditor editor = ((PreferencesEditor) upgradeToPremiumActivity.getPreferencesViewModel().settings.prefs.edit());
                                        boolean purchased = true;
                                        if (purchase.b() != 1) {
                                            purchased = false;
                                        }
                                        editor.putBoolean("purchased", purchased);
                                        editor.apply();
                                        break;
                                    } else if (productId.equals("po_maker_app_sub_12_months") || productId.equals("po_maker_app_sub_1_month")) {
                                        // A subscription id adds all of the purchase's ids; once
                                        // purchase.b() is 1 it marks the subscription active and
                                        // not canceled and stops, otherwise scanning goes on to
                                        // the next id.
                                        productIds.addAll(purchase.a());
                                        if (purchase.b() == 1) {
                                            PreferencesEditor subscriptionEditor = ((PreferencesEditor) upgradeToPremiumActivity.getPreferencesViewModel().settings.prefs.edit());
                                            subscriptionEditor.putBoolean("subscription", true);
                                            subscriptionEditor.apply();
                                            PreferencesEditor canceledEditor = ((PreferencesEditor) upgradeToPremiumActivity.getPreferencesViewModel().settings.prefs.edit());
                                            canceledEditor.putBoolean("subscription_canceled", false);
                                            canceledEditor.apply();
                                            break;
                                        }
                                    }
                                }
                                // Overwritten for every purchase, so after the loop
                                // subscriptionSkus holds only the last purchase's collected ids,
                                // which is empty when that purchase was the one-time product.
                                billingClient.subscriptionSkus = productIds;
                                // Acknowledges only when purchase.b() is 1 and the JSON in
                                // purchase.c has acknowledged set to false; a missing key counts
                                // as true. The UI task is posted before the acknowledgment call
                                // starts.
                                if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                                    upgradeToPremiumActivity.runOnUiThread(new UpgradeActivityTask(0, upgradeToPremiumActivity));
                                    billingClient.acknowledgePurchase(purchase, new UpgradeTaskCallback(4, upgradeToPremiumActivity));
                                }
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Entry for a purchase query result: kind 0 keeps the stored purchased flag in step with what
     * the query returned.
     */
    public final void handleVerifiedPurchases(BillingResult result, List purchases) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // The result code is not read on this path, so an empty list from any result goes
                // through the no-purchase checks below.
                InAppBillingManager repository = (InAppBillingManager) target;
                EncryptedSettings settingsStore = (EncryptedSettings) repository.settingsStore;
                Iterator it = purchases.iterator();
                // break inside this loop leaves only the loop, so every outcome still reaches the
                // listener forwarding below.
                while (true) {
                    if (!it.hasNext()) {
                        // No purchased item came back: drop the premium flag once the last verification is stale
                        if (settingsStore.isPurchased()) {
                            // A purchased flag with no recorded verification time is cleared at
                            // once, without the grace period.
                            if (settingsStore.prefs.getLong("purchase_verified_time", 0L) != 0L) {
                                PreferencesStore prefs = settingsStore.prefs;
                                long verifiedTime = prefs.getLong("purchase_verified_time", 0L);
                                if (verifiedTime == 0L) {
                                    break;
                                }
                                long currentTimeMillis = System.currentTimeMillis();
                                int retryCount = prefs.getInt("purchase_retry_count", 0);
                                // nothing changes within three days of the last verification
                                if (currentTimeMillis - verifiedTime < 259200000L) {
                                    break;
                                }
                                // Each stale check past the three days adds one retry; the flag is
                                // cleared only when the count reaches 5, e.g. a stored 3 becomes 4
                                // and returns, while a stored 4 becomes 5 and falls through to the
                                // clearing.
                                int newRetryCount = retryCount + 1;
                                PreferencesEditor editor = (PreferencesEditor) prefs.edit();
                                editor.putInt("purchase_retry_count", newRetryCount);
                                editor.apply();
                                if (newRetryCount < 5) {
                                    break;
                                }
                            }
                            // Clearing resets all three keys, so a later purchase starts from a
                            // fresh verification time and retry count.
                            PreferencesEditor purchasedEditor = (PreferencesEditor) settingsStore.prefs.edit();
                            purchasedEditor.putBoolean("purchased", false);
                            purchasedEditor.apply();
                            PreferencesStore prefs = settingsStore.prefs;
                            PreferencesEditor timeEditor = (PreferencesEditor) prefs.edit();
                            timeEditor.putLong("purchase_verified_time", 0L);
                            timeEditor.apply();
                            PreferencesEditor retryEditor = (PreferencesEditor) prefs.edit();
                            retryEditor.putInt("purchase_retry_count", 0);
                            retryEditor.apply();
                        }
                        break;
                    }
                    Purchase purchase = (Purchase) it.next();
                    // Only the first purchase whose b() is 1 is acted on; the break below skips
                    // any later ones.
                    if (purchase.b() != 1) {
                        continue;
                    }
                    PreferencesEditor purchasedEditor = (PreferencesEditor) settingsStore.prefs.edit();
                    purchasedEditor.putBoolean("purchased", true);
                    purchasedEditor.apply();
                    // A verified purchase stamps the current time and zeroes the retry count,
                    // restarting the grace period used above.
                    long currentTimeMillis = System.currentTimeMillis();
                    PreferencesStore prefs = settingsStore.prefs;
                    PreferencesEditor timeEditor = (PreferencesEditor) prefs.edit();
                    timeEditor.putLong("purchase_verified_time", currentTimeMillis);
                    timeEditor.apply();
                    PreferencesEditor retryEditor = (PreferencesEditor) prefs.edit();
                    retryEditor.putInt("purchase_retry_count", 0);
                    retryEditor.apply();
                    BillingManager billingHelper = repository.billingHelper;
                    // Same acknowledgment rule as handlePurchases, with a BillingCallback(4) in
                    // place of the upgrade screen's callback.
                    if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                        billingHelper.acknowledgePurchase(purchase, new BillingCallback(4));
                    }
                    break;
                }
                // Listeners get the unchanged result and list after the stored flags are updated.
                Iterator listenerIterator = ((ArrayList) repository.listeners).iterator();
                while (listenerIterator.hasNext()) {
                    PurchaseDispatcher purchaseDispatcher = (PurchaseDispatcher) listenerIterator.next();
                    purchaseDispatcher.handleVerifiedPurchases(result, purchases);
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 0));
                return;
            case 2:
                SelectTemplateIntroActivity selectTemplateIntroActivity = (SelectTemplateIntroActivity) target;
                selectTemplateIntroActivity.runOnUiThread(new TemplateIntroTask(selectTemplateIntroActivity, 1));
                return;
            default:
                UpgradeToPremiumActivity upgradeToPremiumActivity = (UpgradeToPremiumActivity) target;
                // Results are taken only while a purchase is pending; the list is appended on
                // response code 0 when non-empty, and purchasesLoaded is set even on failure so
                // refreshProStatus runs with whatever arrived.
                if (upgradeToPremiumActivity.purchasePending) {
                    if (result.getResponseCode() == 0 && !purchases.isEmpty()) {
                        upgradeToPremiumActivity.purchases.addAll(purchases);
                    }
                    upgradeToPremiumActivity.purchasesLoaded = true;
                    UpgradeToPremiumActivity.refreshProStatus(upgradeToPremiumActivity);
                    return;
                }
                return;
        }
    }

    /**
     * Entry for a subscription query result, handled like handleVerifiedPurchases but for the
     * subscription flags.
     */
    public final void handleSubscriptions(BillingResult result, List subscriptions) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // As in handleVerifiedPurchases, the result code is not read, so an empty list
                // resets both subscription flags.
                InAppBillingManager repository = (InAppBillingManager) target;
                EncryptedSettings settingsStore = (EncryptedSettings) repository.settingsStore;
                BillingManager billingHelper = repository.billingHelper;
                // Cleared before the scan and reassigned after it, so subscriptionSkus is null
                // while the list is processed.
                billingHelper.subscriptionSkus = null;
                boolean canceled = true;
                ArrayList productIds = new ArrayList();
                Iterator it = subscriptions.iterator();
                while (true) {
                    // No purchase with b() equal to 1 was found, so both subscription flags are
                    // set false.
                    if (!it.hasNext()) {
                        PreferencesEditor subscriptionEditor = (PreferencesEditor) settingsStore.prefs.edit();
                        subscriptionEditor.putBoolean("subscription", false);
                        subscriptionEditor.apply();
                        PreferencesEditor canceledEditor = (PreferencesEditor) settingsStore.prefs.edit();
                        canceledEditor.putBoolean("subscription_canceled", false);
                        canceledEditor.apply();
                        break;
                    }
                    // Each examined purchase adds its ids even when b() is not 1; scanning stops
                    // at the first with b() equal to 1, so later purchases are not collected. E.g.
                    // [pending A, active B not auto-renewing, C] collects the ids of A and B and
                    // stores subscription true, subscription_canceled true.
                    Purchase purchase = (Purchase) it.next();
                    ArrayList products = purchase.a();
                    JSONObject json = purchase.c;
                    productIds.addAll(products);
                    if (purchase.b() != 1) {
                        continue;
                    }
                    PreferencesEditor subscriptionEditor = (PreferencesEditor) settingsStore.prefs.edit();
                    subscriptionEditor.putBoolean("subscription", true);
                    subscriptionEditor.apply();
                    // canceled stays true unless the JSON's autoRenewing is true, so an active
                    // subscription that will not renew is stored as canceled.
                    if (json.optBoolean("autoRenewing")) {
                        canceled = false;
                    }
                    PreferencesEditor canceledEditor = (PreferencesEditor) settingsStore.prefs.edit();
                    canceledEditor.putBoolean("subscription_canceled", canceled);
                    canceledEditor.apply();
                    if (purchase.b() == 1 && !json.optBoolean("acknowledged", true)) {
                        billingHelper.acknowledgePurchase(purchase, new BillingCallback(4));
                    }
                    break;
                }
                // Holds every id collected in the scan, including ids of purchases whose b() is
                // not 1.
                billingHelper.subscriptionSkus = productIds;
                Iterator listenerIterator = ((ArrayList) repository.listeners).iterator();
                while (listenerIterator.hasNext()) {
                    PurchaseDispatcher purchaseDispatcher = (PurchaseDispatcher) listenerIterator.next();
                    purchaseDispatcher.handleSubscriptions(result, subscriptions);
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 0));
                return;
            case 2:
                SelectTemplateIntroActivity selectTemplateIntroActivity = (SelectTemplateIntroActivity) target;
                selectTemplateIntroActivity.runOnUiThread(new TemplateIntroTask(selectTemplateIntroActivity, 1));
                return;
            default:
                UpgradeToPremiumActivity upgradeToPremiumActivity = (UpgradeToPremiumActivity) target;
                if (upgradeToPremiumActivity.purchasePending) {
                    if (result.getResponseCode() == 0 && !subscriptions.isEmpty()) {
                        upgradeToPremiumActivity.purchases.addAll(subscriptions);
                    }
                    // Mirrors the default branch of handleVerifiedPurchases but sets
                    // productsLoaded; both lists are appended to the same purchases collection.
                    upgradeToPremiumActivity.productsLoaded = true;
                    UpgradeToPremiumActivity.refreshProStatus(upgradeToPremiumActivity);
                    return;
                }
                return;
        }
    }
}
