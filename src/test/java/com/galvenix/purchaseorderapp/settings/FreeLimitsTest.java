/*
 * Checks the free tier's limits two ways. On the home screen, the New button shows the
 * import-or-create prompt while two vendors are stored, and starts UpgradeToPremiumActivity once a
 * third is stored. Directly, PreferencesViewModel's canCreateOrder, canExportOrder and
 * canUseTemplate answers, and its free-counter setters, are checked against values written
 * straight into the shared preferences. All tests read and write the same preferences through
 * prefs(), so each test sets every key it depends on. The tear-down drops the application
 * singletons between tests.
 */
package com.galvenix.purchaseorderapp.settings;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PreferencesViewModel;
import unnamed.VendorListFragment;

/** The free-use limits and counters, as the home screen and PreferencesViewModel apply them. */
@RunWith(RobolectricTestRunner.class)
public class FreeLimitsTest {

    @Before
    public void storeAnswered() {
        // Letting that refresh finish first keeps its result from landing in the middle of a
        // test's preference checks.
        idle(); // the billing client's start-up refresh of an empty store
    }

    /** The next test's application starts with its own settings and database. */
    @After
    public void forgetSingletons() {
        AppTestSupport.forgetApp();
    }

    @Test
    public void freeUserWithThreeVendorsGetsTheUpgradeScreenInsteadOfANewVendor() throws Exception {
        // The vendors tab's fragment is looked up by its tag after the click. Waiting for a
        // selected business with a non-zero id makes sure there is a stored business for the new
        // vendors to belong to.
        MainActivity home = onboard();
        click(home, R.id.tabVendors);
        VendorListFragment vendors = (VendorListFragment) home.getSupportFragmentManager().findFragmentByTag("tab_vendors");
        waitUntil("the vendors tab", () -> vendors.selectedBusiness != null && vendors.selectedBusiness.getBusinessId() != 0L);
        long businessId = vendors.selectedBusiness.getBusinessId();
        addVendor(businessId, "Vendor 1");
        addVendor(businessId, "Vendor 2");
        // The vendors are written straight to the database, so the home screen is told to refresh,
        // and the wait confirms that the counter the limit reads has reached 2.
        home.notifyChangeListeners();
        waitUntil("the vendor counter", () -> prefs().getInt("free_vendors_created", 0) == 2);
        // Clearing the recorded starts lets the null check below show that this New click itself
        // started nothing.
        Shadows.shadowOf(home.getApplication()).clearNextStartedActivities();
        click(home, R.id.btnNew);
        assertNotNull("the import-or-create prompt", ShadowDialog.getLatestDialog());
        assertNull(Shadows.shadowOf(home.getApplication()).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        // The third vendor reaches the limit, so the same New click now starts an activity instead
        // of showing the prompt.
        addVendor(businessId, "Vendor 3");
        home.notifyChangeListeners();
        waitUntil("the vendor counter", () -> prefs().getInt("free_vendors_created", 0) == 3);
        click(home, R.id.btnNew);
        Intent next = Shadows.shadowOf(home.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UpgradeToPremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void threeOrdersAndTwoExportsPerOrderUntilPremium() {
        // The view model reads the same preferences that prefs() edits, so each apply() below
        // changes its next answer without rebuilding it.
        PreferencesViewModel limits = new PreferencesViewModel((Application) context());
        PurchaseOrder order = new PurchaseOrder();
        // Counts of 0, 1 and 2 all allow a new order; 3 is the first count that refuses one.
        for (int created = 0; created < 3; created++) {
            prefs().edit().putInt("free_orders_created", created).apply();
            assertTrue(limits.canCreateOrder());
        }
        prefs().edit().putInt("free_orders_created", 3).apply();
        assertFalse(limits.canCreateOrder());
        // An order exported once may still be exported; at two exports it may not.
        order.setExportCount(1);
        assertTrue(limits.canExportOrder(order));
        order.setExportCount(2);
        assertFalse(limits.canExportOrder(order));

        // Either flag lifts both limits, even with the counter at 3 and two exports. The second
        // case clears subscription so that purchased is tested on its own.
        prefs().edit().putBoolean("subscription", true).apply();
        assertTrue(limits.canCreateOrder());
        assertTrue(limits.canExportOrder(order));
        prefs().edit().putBoolean("subscription", false).putBoolean("purchased", true).apply();
        assertTrue(limits.canCreateOrder());
        assertTrue(limits.canExportOrder(order));
    }

    @Test
    public void countersAreKeptWhileFreeAndPremiumTemplatesNeedPremium() {
        PreferencesViewModel limits = new PreferencesViewModel((Application) context());
        // While the user is free, each setter stores the count as given: 2, 3, 1 and 1.
        limits.setFreeVendorsCreated(2);
        limits.setFreeItemsCreated(3);
        limits.setFreeRecipientsCreated(1);
        limits.setFreeClientsCreated(1);
        // Gson fills isPremium from the JSON, giving a premium template without a setter. A plain
        // new Template counts as free.
        Template premium = new Gson().fromJson("{\"isPremium\":true}", Template.class);
        Template free = new Template();
        assertFalse(limits.canUseTemplate(premium));
        assertTrue(limits.canUseTemplate(free));

        // Once purchased is set, the setters leave the stored counters alone: the writes of 7 are
        // dropped and the free-time values remain.
        prefs().edit().putBoolean("purchased", true).apply();
        limits.setFreeVendorsCreated(7);
        limits.setFreeItemsCreated(7);
        limits.setFreeRecipientsCreated(7);
        limits.setFreeClientsCreated(7);
        assertEquals(2, prefs().getInt("free_vendors_created", 0));
        assertEquals(3, prefs().getInt("free_items_created", 0));
        assertEquals(1, prefs().getInt("free_recipients_created", 0));
        assertEquals(1, prefs().getInt("free_clients_created", 0));
        assertTrue(limits.canUseTemplate(premium));
    }

    private static void addVendor(long businessId, String name) throws Exception {
        Vendor vendor = new Vendor();
        vendor.setVendorBusinessId(businessId);
        vendor.setVendorName(name);
        // join() waits for the writer thread to end, so the vendor is stored before addVendor
        // returns.
        Thread writer = new Thread(() -> database().vendorDao().insertBlocking(vendor));
        writer.start();
        writer.join();
    }
}
