package unnamed;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide hub of the purchase updates (PurchaseOrderMakerApp.getInAppBillingManager()), the
 * billing repository of PurchaseDispatcher kind 0: every answer of the store goes through
 * {@link #dispatcher}, which writes the premium settings ({@link #settingsStore}), acknowledges
 * through the billing client ({@link #billingHelper}) and then tells the screens listening (the
 * PurchaseDispatchers in {@link #listeners}). {@link #showPaywall(boolean)} opens the upgrade
 * screen from any gate.
 */
public final class InAppBillingManager {
    /** Screen name of the upgrade screen. */
    public static final String UPGRADE_SCREEN = "com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity";

    public final Context context;
    /** The screens' PurchaseDispatchers (kinds 1 to 3). */
    public final ArrayList listeners = new ArrayList();
    /** The settings holding the premium state. */
    public final EncryptedSettings settingsStore;
    /** The billing client (a BillingManager), set when it is made. */
    public BillingManager billingHelper;
    /** Kind 0: runs the premium rules, then forwards to the listeners. */
    public final PurchaseDispatcher dispatcher;

    public InAppBillingManager(Context context) {
        this.context = context;
        this.settingsStore = EncryptedSettings.getInstance(context);
        this.dispatcher = new PurchaseDispatcher(0, this);
    }

    /**
     * Opens the upgrade screen. retry marks a second attempt after a purchase that did not go
     * through, so the screen can say so.
     */
    public final void showPaywall(boolean retry) {
        Intent intent = new Intent().setClassName(context.getPackageName(), UPGRADE_SCREEN);
        intent.putExtra("retry_purchase", retry);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The owned one-time purchases (the lifetime plan) as the store named them. */
    public final void onPurchasesLoaded(BillingResult result, List<Purchase> purchases) {
        dispatcher.handleVerifiedPurchases(result, purchases);
    }

    /** The owned subscriptions as the store named them. */
    public final void onSubscriptionsLoaded(BillingResult result, List<Purchase> purchases) {
        dispatcher.handleSubscriptions(result, purchases);
    }

    /** A purchase flow ended (bought, pending, cancelled or failed). */
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        dispatcher.handlePurchases(result, purchases);
    }
}
