/*
 * Drives the business screens end to end under Robolectric, as a user would: onboarding, the More
 * tab, the business list, the business editor and the logo picker. Each test starts from
 * onboard(), and the database is read and written through blocking(), off the thread the screens
 * run on. Screens are started from captured intents with follow(), and their results are handed
 * back with returnResult(). Assertions check three things: the stored rows, the
 * "selected_business_id" and "free_businesses_created" preferences, and what each tab shows. The
 * private helpers at the end collect the steps the tests repeat: making the first business,
 * choosing from an option list, finding the Vendors tab, filling the form, pressing toolbar
 * actions and blocking database calls.
 */
package com.galvenix.purchaseorderapp.business;

import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInBillingStore;
import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.business.BusinessLogoActivity;
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseActivity;
import unnamed.VendorListFragment;

@RunWith(RobolectricTestRunner.class)
public class BusinessesTest {

    /**
     * The next test's application starts with its own store, settings, database and view models
     * (androidx's view-model factory keeps the first Application it was given).
     */
    @After
    public void forgetApp() {
        AppTestSupport.forgetApp();
    }

    @Test
    public void paidUserCreatesSecondBusinessAndSwitches() throws Exception {
        // Registers an owned purchase of po_maker_app_purchase before onboarding, so the app
        // starts as a paid user; the next assertion confirms this through the "purchased"
        // preference.
        StandInBillingStore.addOwnedPurchase("inapp", new Purchase(
                "{\"orderId\":\"GPA.1\",\"productIds\":[\"po_maker_app_purchase\"],"
                        + "\"purchaseState\":1,\"purchaseToken\":\"tok-1\",\"acknowledged\":true}", "sig"));
        MainActivity home = onboard();
        assertTrue(prefs().getBoolean("purchased", false));

        // The first business becomes the selected one, so its id is what the
        // "selected_business_id" preference must hold.
        Business harbor = createFirstBusiness(home, "Harbor Tools");
        assertEquals(harbor.getBusinessId(), prefs().getLong("selected_business_id", 0));
        Vendor vendor = new Vendor();
        vendor.setVendorBusinessId(harbor.getBusinessId());
        vendor.setVendorName("Acme Supplies");
        // The vendor belongs only to Harbor Tools, so the Vendors tab must list it for that
        // business and show nothing for the second one.
        blocking(() -> database().vendorDao().insertBlocking(vendor));

        TextView moreName = home.findViewById(R.id.tvBusinessName);
        waitUntil("the More tab to show the business", () -> "Harbor Tools".contentEquals(moreName.getText()));
        click(home, R.id.cardManageBusiness);
        // The started intent is read with peek, so it stays queued for follow; the copy kept here
        // is what returnResult needs once the list finishes.
        Intent listIntent = Shadows.shadowOf(home).peekNextStartedActivity();
        BusinessesActivity list = follow(home, BusinessesActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the business list", () -> rows.getChildCount() == 1);

        // A paid user tapping New Business gets the editor, not the upgrade screen that the
        // free-user test expects.
        click(list, R.id.cardNewBusiness);
        Intent newIntent = Shadows.shadowOf(list).peekNextStartedActivity();
        CreateBusinessActivity second = follow(list, CreateBusinessActivity.class);
        fillAndSave(second, "Northwind Foods");
        waitUntil("the second business saved", second::isFinishing);
        returnResult(list, newIntent, second);
        waitUntil("both businesses listed", () -> rows.getChildCount() == 2);
        List<Business> stored = blocking(() -> database().businessLoader().getAllBlocking());
        assertEquals(2, stored.size());
        // The stored order of the two rows is not assumed; whichever id is not Harbor's is
        // Northwind's. For example, with stored ids [2, 1] and Harbor at 1, the first row is not
        // Harbor, so northwindId is 2.
        long northwindId = stored.get(0).getBusinessId() == harbor.getBusinessId() ? stored.get(1).getBusinessId() : stored.get(0).getBusinessId();
        // Saving a new business also makes it the selected one, both in the preferences and in the
        // list adapter.
        assertEquals(northwindId, prefs().getLong("selected_business_id", 0));
        assertEquals("Northwind Foods", list.businessAdapter.getSelected().getBusinessName());
        list.getOnBackPressedDispatcher().onBackPressed(); // the user goes back to the More tab
        // The More tab only refreshes after the list's result is delivered back to home.
        returnResult(home, listIntent, list);
        waitUntil("the More tab to follow", () -> "Northwind Foods".contentEquals(moreName.getText()));
        click(home, R.id.tabVendors);
        // The tab change is awaited until the fragment has picked up the new business; only then
        // is its empty list a fair check that Harbor's vendor is not shown.
        waitUntil("the Vendors tab of Northwind Foods", () -> "Northwind Foods".equals(vendorTab(home).selectedBusiness.getBusinessName()));
        assertEquals(0, vendorTab(home).adapter.getItemCount());
        click(home, R.id.tabMore);

        // Switch back through the list: the tabs follow.
        click(home, R.id.cardManageBusiness);
        // A new intent is captured for this second trip to the list, so that returnResult pairs
        // the right start with the right screen.
        listIntent = Shadows.shadowOf(home).peekNextStartedActivity();
        BusinessesActivity again = follow(home, BusinessesActivity.class);
        RecyclerView rows2 = again.findViewById(R.id.recyclerView);
        waitUntil("the business list", () -> rows2.getChildCount() == 2);
        // The second row holds Harbor Tools, as the preference assertion after the save confirms;
        // tapping it only marks it, and the toolbar save commits the choice and closes the list.
        rows2.getChildAt(1).performClick();
        menu(again, R.id.action_save);
        assertTrue(again.isFinishing());
        assertEquals(harbor.getBusinessId(), prefs().getLong("selected_business_id", 0));
        returnResult(home, listIntent, again);
        waitUntil("the More tab to follow", () -> "Harbor Tools".contentEquals(moreName.getText()));
        click(home, R.id.tabVendors);
        // Harbor's single vendor reappears, showing that the Vendors tab follows the switch back.
        waitUntil("the vendor of Harbor Tools", () -> vendorTab(home).adapter.getItemCount() == 1);
    }

    @Test
    public void freeUserGetsOneBusinessThenTheUpgradeScreen() throws Exception {
        // No purchase is registered here, so the user stays on the free plan.
        MainActivity home = onboard();
        createFirstBusiness(home, "Harbor Tools");
        TextView moreName = home.findViewById(R.id.tvBusinessName);
        waitUntil("the More tab to show the business", () -> "Harbor Tools".contentEquals(moreName.getText()));

        click(home, R.id.cardManageBusiness);
        BusinessesActivity list = follow(home, BusinessesActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the business list", () -> rows.getChildCount() == 1);
        // The pro tag is visible on the list for a free user.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ivProTag).getVisibility());
        // Making the first business counted one against the free allowance.
        assertEquals(1, prefs().getInt("free_businesses_created", 0));

        click(list, R.id.cardNewBusiness);
        // getNextStartedActivity consumes the intent, so the assertNull below proves that nothing
        // else was started, such as the editor.
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertNotNull("no upgrade screen", next);
        assertEquals(UpgradeToPremiumActivity.class.getName(), next.getComponent().getClassName());
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        // Still only one business is stored after the upgrade screen was shown.
        assertEquals(1, blocking(() -> database().businessLoader().getAllBlocking()).size());
    }

    @Test
    public void editorNeedsANameAndOffersTheAppLogos() throws Exception {
        MainActivity home = onboard();
        click(home, R.id.tabMore);
        // With no business stored yet, Manage Business goes straight to the editor rather than the
        // list.
        click(home, R.id.cardManageBusiness);
        CreateBusinessActivity editor = follow(home, CreateBusinessActivity.class);
        // A name of spaces only counts as blank: the field shows the enter-name error, the editor
        // stays open and nothing is stored.
        fillAndSave(editor, "   ");
        EditText name = editor.findViewById(R.id.etBusinessName);
        assertEquals(editor.getString(R.string.text_enter_business_name), String.valueOf(name.getError()));
        assertFalse(editor.isFinishing());
        assertTrue(blocking(() -> database().businessLoader().getAllBlocking()).isEmpty());

        // The logo: the app's own logos are one of its sources; none is bundled here, so the
        // logo screen lists none and returns nothing.
        assertTrue(editor.findViewById(R.id.ivBusinessLogo).performClick());
        // Index 2 of the logo source list is the app's own logos; index 1, used below, is the
        // gallery, as the ACTION_GET_CONTENT assertion shows.
        pick(2);
        Intent logoIntent = Shadows.shadowOf(editor).peekNextStartedActivity();
        BusinessLogoActivity logos = follow(editor, BusinessLogoActivity.class);
        waitUntil("the logos", () -> logos.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // With no logos to list, saving returns no bitmap, so the editor's logoBitmap stays null.
        assertEquals(0, logos.logoAdapter.getItemCount());
        menu(logos, R.id.action_save);
        assertTrue(logos.isFinishing());
        returnResult(editor, logoIntent, logos);
        assertNull(editor.logoBitmap);

        // A picture from the gallery becomes the logo once confirmed.
        assertTrue(editor.findViewById(R.id.ivBusinessLogo).performClick());
        pick(1);
        Intent gallery = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = new File(editor.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG written into the cache directory stands as the gallery picture; its
            // file uri is returned as the result data.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Handling the result shows a confirmation dialog; its positive button must be pressed
        // before logoBitmap is set.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(editor.logoBitmap);

        fillAndSave(editor, "Harbor Tools");
        waitUntil("the business saved", editor::isFinishing);
        Business saved = blocking(() -> database().businessLoader().getAllBlocking()).get(0);
        assertEquals("Harbor Tools", saved.getBusinessName());
        // The confirmed picture is saved with the business as its logo.
        assertNotNull(saved.getBusinessLogo());
    }

    /** The first business, made from the More tab: no business is stored yet, so the editor opens. */
    private static Business createFirstBusiness(MainActivity home, String name) throws Exception {
        click(home, R.id.tabMore);
        click(home, R.id.cardManageBusiness);
        Intent editorIntent = Shadows.shadowOf(home).peekNextStartedActivity();
        CreateBusinessActivity editor = follow(home, CreateBusinessActivity.class);
        fillAndSave(editor, name);
        // The save is only done once the editor finishes, so the test waits for that before
        // passing its result back to home.
        waitUntil("the business saved", editor::isFinishing);
        returnResult(home, editorIntent, editor);
        List<Business> stored = blocking(() -> database().businessLoader().getAllBlocking());
        // Exactly one row is expected, so the caller can rely on the returned business being the
        // only one stored.
        assertEquals(1, stored.size());
        return stored.get(0);
    }

    /** Picks an entry of the option list on screen. */
    private static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no option list", dialog);
        ListView options = ((AlertDialog) dialog).getListView();
        // The row view is built through the adapter because the dialog's list may not have laid
        // out its children yet; the index is passed both as position and as id.
        options.performItemClick(options.getAdapter().getView(index, null, options), index, index);
        // Idling lets the click's follow-up work run, such as starting a screen or showing the
        // next dialog.
        idle();
    }

    private static VendorListFragment vendorTab(MainActivity home) {
        // Only fragments attached to home's fragment manager are searched; an AssertionError is
        // thrown when the Vendors tab was never created.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VendorListFragment) return (VendorListFragment) fragment;
        }
        throw new AssertionError("no Vendors tab");
    }

    static void fillAndSave(CreateBusinessActivity editor, String name) {
        // The binding is null until the editor has built its form, so typing before that would
        // find no field to fill.
        waitUntil("the form", () -> editor.binding != null);
        ((EditText) editor.findViewById(R.id.etBusinessName)).setText(name);
        menu(editor, R.id.action_save);
    }

    /**
     * Declared here, this method shadows any statically imported method of the same name for calls
     * in this class. Pressing goes through the toolbar of BaseActivity, so the activity must
     * extend it. The assertion fails when no menu item with that id handled the action.
     */
    static void menu(Activity activity, int itemId) {
        assertTrue(((BaseActivity) activity).toolbar.getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    static <T> T blocking(Callable<T> call) throws Exception {
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Exception> err = new AtomicReference<>();
        // The call runs on a separate thread that the test joins, so the database work does not
        // run on the thread that the screens and the test share.
        Thread t = new Thread(() -> { try { out.set(call.call()); } catch (Exception e) { err.set(e); } });
        t.start(); t.join();
        // Only an Exception is carried back and rethrown; an Error thrown by the call ends the
        // worker thread, and null is returned.
        if (err.get() != null) throw err.get();
        return out.get();
    }
}
