/*
 * Drives the premium upgrade under Robolectric. Each test seeds StandInBillingStore with products
 * or owned purchases, then onboards to the home screen. It raises the free-order counter to its
 * limit, so the home screen's add button opens either the upgrade screen or, for a premium user,
 * the order editor. Purchases are completed or withdrawn through the store's static methods, and
 * the outcome is read from the app's preferences, EncryptedSettings and the latest toast. Tests
 * end on the two user paths newOrder and manageSubscription, and reset ends and forgets the
 * application after every test.
 */
package com.galvenix.purchaseorderapp.upgrade;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInBillingStore;
import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.AlreadyPremiumActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.EncryptedSettings;

/** The upgrade screen, a purchase made through it, and what the store later says. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * Runs after every test. The application is reached through context() and terminated first;
     * only then does AppTestSupport.forgetApp run.
     */
    @After
    public void reset() {
        ((PurchaseOrderMakerApp) context()).onTerminate();
        AppTestSupport.forgetApp();
    }

    @Test
    public void freeUserAtTheOrderLimitSeesTheUpgradeScreenAndStaysFree() {
        MainActivity home = onboard();
        // A count of 3 puts a free user at the order limit, so the add button opens
        // UpgradeToPremiumActivity instead of the editor. The lifetime test shows that a premium
        // user with the same count still reaches CreatePurchaseOrderActivity.
        prefs().edit().putInt("free_orders_created", 3).apply();
        UpgradeToPremiumActivity upgrade = newOrder(home, UpgradeToPremiumActivity.class);

        // The store names no product: no price, and continuing starts no purchase.
        assertEquals(0.5f, upgrade.binding.btnContinuePro.getAlpha(), 0.001f);
        click(upgrade, R.id.btnContinuePro);
        assertNull(StandInBillingStore.lastLaunchedFlow());
        // Restoring against an empty store answers with the no-purchase toast and leaves the
        // screen open. Only the close icon finishes it.
        click(upgrade, R.id.btnRestore);
        assertEquals(upgrade.getString(R.string.text_no_purchase_found), ShadowToast.getTextOfLatestToast());
        assertFalse(upgrade.isFinishing());
        click(upgrade, R.id.ivClose);
        assertTrue(upgrade.isFinishing());

        // Closing the screen does not get a free user past the limit: the next add still leads to
        // the upgrade screen.
        assertFalse(EncryptedSettings.getInstance(context()).isPremium());
        newOrder(home, UpgradeToPremiumActivity.class);
    }

    @Test
    public void aYearlySubscriptionBoughtOnTheUpgradeScreenUnlocksTheLimits() throws Exception {
        // Prices are in micros, millionths of the currency unit: 4_990_000 is $4.99 and 47_880_000
        // is $47.88.
        StandInBillingStore.addProduct(subscription("po_maker_app_sub_1_month", "$4.99", 4_990_000L, "offer-month"));
        StandInBillingStore.addProduct(subscription("po_maker_app_sub_12_months", "$47.88", 47_880_000L, "offer-year"));
        StandInBillingStore.addProduct(lifetime("$99.99", 99_990_000L));
        MainActivity home = onboard();
        prefs().edit().putInt("free_orders_created", 3).apply();
        UpgradeToPremiumActivity upgrade = newOrder(home, UpgradeToPremiumActivity.class);
        assertEquals("$47.88", upgrade.binding.tvPriceYearly.getText().toString());
        // Twelve months at $4.99 cost $59.88, and $47.88 is about 20.04% less, which matches the
        // SAVE 20% label.
        assertEquals("SAVE 20%", upgrade.binding.tvYearlyDiscount.getText().toString());

        // The selected card decides the continue line and the product launched. Monthly shows its
        // formatted price plus the month suffix, and lifetime launches the inapp id
        // po_maker_app_purchase.
        click(upgrade, R.id.cardMonthly);
        assertEquals("$4.99/" + upgrade.getString(R.string.text_month_text), upgrade.binding.tvContinuePrice.getText().toString());
        click(upgrade, R.id.cardLifeTime);
        click(upgrade, R.id.btnContinuePro);
        assertEquals("po_maker_app_purchase", StandInBillingStore.lastLaunchedFlow().getProductDetailsParamsList().get(0).getProductDetails().getProductId());
        click(upgrade, R.id.cardYearly);
        click(upgrade, R.id.btnContinuePro);
        // A subscription flow also carries the offer token from subscriptionOfferDetails, here
        // offer-year.
        BillingFlowParams flow = StandInBillingStore.lastLaunchedFlow();
        assertEquals("po_maker_app_sub_12_months", flow.getProductDetailsParamsList().get(0).getProductDetails().getProductId());
        assertEquals("offer-year", flow.getProductDetailsParamsList().get(0).getOfferToken());
        // Ten seconds pass with the purchase sheet open and no result, and the user is still not
        // premium. Only a purchase reported by the store changes that.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse("the store sheet stays open: still free", EncryptedSettings.getInstance(context()).isPremium());

        // The purchase arrives unacknowledged and auto-renewing. The app acknowledges tok-year,
        // toasts, finishes the screen and stores subscription true. Because getBoolean's default
        // for subscription_canceled is true, the assertFalse proves a false value was stored.
        StandInBillingStore.completePurchase("subs", purchase("po_maker_app_sub_12_months", "tok-year", false, true));
        idle();
        assertTrue(StandInBillingStore.isAcknowledged("tok-year"));
        assertEquals(upgrade.getString(R.string.text_premium_activated), ShadowToast.getTextOfLatestToast());
        assertTrue(upgrade.isFinishing());
        assertTrue(prefs().getBoolean("subscription", false));
        assertFalse(prefs().getBoolean("subscription_canceled", true));
        // With the counter still at 3, the add button now reaches the order editor.
        newOrder(home, CreatePurchaseOrderActivity.class);

        // The More tab now offers to manage the subscription on the store's page.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=po_maker_app_sub_12_months&package="
                + context().getPackageName(), manageSubscription(home).getDataString());
    }

    @Test
    public void aLifetimePurchaseOwnedAlreadyIsFoundAcknowledgedAndRestored() throws Exception {
        // The purchase is owned before onboarding, so the app's start-up handling finds it, marks
        // purchased and acknowledges the unacknowledged token.
        StandInBillingStore.addOwnedPurchase("inapp", purchase("po_maker_app_purchase", "tok-life", false, false));
        MainActivity home = onboard();
        assertTrue(prefs().getBoolean("purchased", false));
        assertTrue(StandInBillingStore.isAcknowledged("tok-life"));

        // The upgrade screen is opened directly here. Restore finds the owned purchase, toasts and
        // finishes.
        UpgradeToPremiumActivity upgrade = start(UpgradeToPremiumActivity.class,
                new Intent(context(), UpgradeToPremiumActivity.class));
        click(upgrade, R.id.btnRestore);
        assertEquals(upgrade.getString(R.string.text_purchase_restored), ShadowToast.getTextOfLatestToast());
        assertTrue(upgrade.isFinishing());
        prefs().edit().putInt("free_orders_created", 3).apply();
        newOrder(home, CreatePurchaseOrderActivity.class);
        // For a lifetime buyer, the manage card opens AlreadyPremiumActivity instead of the
        // store's subscription page.
        assertEquals(AlreadyPremiumActivity.class.getName(), manageSubscription(home).getComponent().getClassName());
    }

    @Test
    public void aSubscriptionThatEndedLocksTheLimitsAgain() throws Exception {
        // An acknowledged purchase that does not auto-renew is still recorded as a subscription,
        // and subscription_canceled is set to true.
        StandInBillingStore.addOwnedPurchase("subs", purchase("po_maker_app_sub_1_month", "tok-month", true, false));
        MainActivity home = onboard();
        prefs().edit().putInt("free_orders_created", 3).apply();
        assertTrue(prefs().getBoolean("subscription", false));
        assertTrue("it will not renew", prefs().getBoolean("subscription_canceled", false));
        newOrder(home, CreatePurchaseOrderActivity.class);

        // The month is over: the store names the subscription no more.
        StandInBillingStore.reset();
        ((PurchaseOrderMakerApp) context()).getBillingClient().refreshPurchases();
        // After a refresh against the emptied store, subscription reads false despite the true
        // default, premium is off, and the limit applies again.
        idle();
        assertFalse(prefs().getBoolean("subscription", true));
        assertFalse(EncryptedSettings.getInstance(context()).isPremium());
        newOrder(home, UpgradeToPremiumActivity.class);
    }

    /** Taps the home screen's add button on the Purchases tab and starts the screen it opens. */
    private static <T extends Activity> T newOrder(MainActivity home, Class<T> expected) {
        // The application's queue of started intents is emptied first, so an intent left over from
        // an earlier tap cannot satisfy the checks.
        Shadows.shadowOf(home.getApplication()).clearNextStartedActivities();
        click(home, R.id.tabPurchases);
        click(home, R.id.btnNew);
        Intent next = Shadows.shadowOf(home.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /** Taps the More tab's manage-subscription card; the intent it starts. */
    private static Intent manageSubscription(MainActivity home) {
        click(home, R.id.tabMore);
        // The card's visibility settles later, so this polls. For a premium user the join-pro card
        // stays hidden.
        waitUntil("the manage-subscription card", () -> home.findViewById(R.id.cardManageSubs).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.cardJoinPro).getVisibility());
        Shadows.shadowOf(home.getApplication()).clearNextStartedActivities();
        click(home, R.id.cardManageSubs);
        Intent next = Shadows.shadowOf(home.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /**
     * Builds a subs product with a single offer holding one pricing phase. offerToken becomes
     * offerIdToken, which a launched flow carries.
     */
    private static ProductDetails subscription(String id, String price, long micros, String offerToken) throws Exception {
        return new ProductDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"Premium\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\""
                + offerToken + "\",\"pricingPhases\":[{\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":" + micros
                + ",\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"P1M\"}]}]}");
    }

    /**
     * The product id is fixed to po_maker_app_purchase, the id that the lifetime card launches.
     */
    private static ProductDetails lifetime(String price, long micros) throws Exception {
        return new ProductDetails("{\"productId\":\"po_maker_app_purchase\",\"type\":\"inapp\",\"title\":\"Lifetime\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\""
                + price + "\",\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\"}}");
    }

    /**
     * acknowledged decides whether the app must acknowledge the token. autoRenewing decides what
     * subscription_canceled becomes. The token also forms the orderId.
     */
    private static Purchase purchase(String productId, String token, boolean acknowledged, boolean autoRenewing) throws Exception {
        return new Purchase("{\"orderId\":\"GPA." + token + "\",\"packageName\":\"com.galvenix.purchaseordermaker.pogenerator\",\"productIds\":[\""
                + productId + "\"],\"purchaseTime\":1,\"purchaseState\":1,\"purchaseToken\":\"" + token + "\",\"acknowledged\":" + acknowledged
                + ",\"autoRenewing\":" + autoRenewing + "}", "sig");
    }
}
