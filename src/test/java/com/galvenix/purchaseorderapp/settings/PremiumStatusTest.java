/*
 * Drives premium status through the billing client's refreshPurchases, with each test setting what
 * the billing store owns. The outcome is read from EncryptedSettings.isPremium and from the
 * purchase keys in the shared preferences. The tests cover a paid lifetime purchase, a grace
 * period when no purchase is found, and a flag that was never verified. refresh() idles after
 * asking, so each assertion sees the finished result. The tear-down clears the store, ends the
 * application and drops the settings instance so that each test starts afresh.
 */
package com.galvenix.purchaseorderapp.settings;

import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInBillingStore;
import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EncryptedSettings;

/**
 * The lifetime premium flag as PurchaseDispatcher.handleVerifiedPurchases keeps it, fed by
 * the billing client's refresh of what the store says the user owns.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumStatusTest {
    /**
     * One day in milliseconds; verification times are set relative to now in whole days.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private PurchaseOrderMakerApp app;

    @Before
    public void storeAnswered() {
        app = (PurchaseOrderMakerApp) context();
        idle(); // the start-up refresh of an empty store
    }

    @After
    public void reset() {
        // Clearing the store, ending the app and nulling the instance together give the next test
        // no owned purchases and a newly built EncryptedSettings.
        StandInBillingStore.reset();
        app.onTerminate();
        EncryptedSettings.instance = null;
    }

    @Test
    public void aLifetimePurchaseFoundMakesTheUserPremium() throws Exception {
        // The two purchases differ only in token and purchaseState; both carry the lifetime
        // product id.
        StandInBillingStore.addOwnedPurchase("inapp", purchase("tok-pending", 4));
        refresh();
        assertFalse("a pending purchase is not premium yet", isPremium());

        // A retry count of 3 set beforehand shows that finding a paid purchase resets it to 0.
        prefs().edit().putInt("purchase_retry_count", 3).apply();
        StandInBillingStore.addOwnedPurchase("inapp", purchase("tok-paid", 1));
        // Taken before the refresh, so the stored verification time can be checked to be no
        // earlier than this moment.
        long before = System.currentTimeMillis();
        refresh();
        assertTrue(prefs().getBoolean("purchased", false));
        assertTrue(isPremium());
        assertTrue(prefs().getLong("purchase_verified_time", 0L) >= before);
        assertEquals(0, prefs().getInt("purchase_retry_count", -1));
        assertTrue("acknowledged", StandInBillingStore.isAcknowledged("tok-paid"));
    }

    @Test
    public void noPurchaseFoundKeepsItThreeDaysThenDropsItAtTheFifthRetry() {
        // Verified two days ago, with nothing owned: premium holds, the retry count stays 0 and
        // the verification time is not rewritten.
        long verified = System.currentTimeMillis() - 2 * DAY;
        prefs().edit().putBoolean("purchased", true).putLong("purchase_verified_time", verified).apply();
        refresh();
        assertTrue("kept within three days of the last verification", isPremium());
        assertEquals(0, prefs().getInt("purchase_retry_count", 0));
        assertEquals(verified, prefs().getLong("purchase_verified_time", 0L));

        // At four days old the grace period is over, so each refresh that finds no purchase counts
        // a retry. Retries 1 to 4 keep premium; the fifth clears it, zeroes the retry count and
        // sets the verification time to 0.
        prefs().edit().putLong("purchase_verified_time", System.currentTimeMillis() - 4 * DAY).apply();
        for (int retry = 1; retry <= 4; retry++) {
            refresh();
            assertTrue("kept at retry " + retry, isPremium());
            assertEquals(retry, prefs().getInt("purchase_retry_count", -1));
        }
        refresh();
        assertFalse("dropped at the fifth retry", isPremium());
        assertEquals(0, prefs().getInt("purchase_retry_count", -1));
        assertEquals(0L, prefs().getLong("purchase_verified_time", -1L));
    }

    @Test
    public void aPremiumFlagNeverVerifiedIsDroppedAtOnce() {
        // With no verification time stored, the flag is dropped on the first refresh rather than
        // counted through retries.
        prefs().edit().putBoolean("purchased", true).apply();
        refresh();
        assertFalse(isPremium());
    }

    private void refresh() {
        app.getBillingClient().refreshPurchases();
        idle();
    }

    private static boolean isPremium() {
        // Premium is read through EncryptedSettings, not from the raw purchased key; the tests
        // assert the two separately.
        return EncryptedSettings.getInstance(context()).isPremium();
    }

    private static Purchase purchase(String token, int state) throws Exception {
        // The token serves as both the order id suffix and the purchase token, and acknowledged
        // starts false, so acknowledgement after a refresh can be checked by token.
        return new Purchase("{\"orderId\":\"GPA." + token + "\",\"productIds\":[\"po_maker_app_purchase\"],\"purchaseTime\":1,"
                + "\"purchaseState\":" + state + ",\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "sig");
    }
}
