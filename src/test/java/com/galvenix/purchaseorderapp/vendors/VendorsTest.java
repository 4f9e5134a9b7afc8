/*
 * Exercises the home screen's Vendors tab end to end under Robolectric: adding and editing vendors
 * by hand, picking one for an order, search, multi-delete, the editor's checks, the free-vendor
 * limit, and importing vendors from the phone's contacts. PhoneContacts is a content provider
 * backed by four static row lists; tests fill the lists and register the provider under the
 * contacts authority, so the app's import reads through it. The private helpers are the user's
 * gestures: open a tab, type, save, and answer the add prompt. Most checks poll with waitUntil
 * because list loads and saves finish later. The static contact lists and the application are
 * cleared before and after every test, so nothing carries over between tests.
 */
package com.galvenix.purchaseorderapp.vendors;

import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.catalog.Screens;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity;
import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.VendorListFragment;

/** The Vendors tab and the vendor import from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class VendorsTest {

    /**
     * The phone's contacts as the test sets them: one row per contact and per phone number,
     * email and postal address, answered in the columns the caller asks for.
     */
    public static class PhoneContacts extends AppTestSupport.QueryOnlyProvider {
        /**
         * One list per contacts table. Each entry maps column names to values for one row. The
         * lists are static and shared by all tests, which is why forgetContacts exists.
         */
        static final List<Map<String, String>> contacts = new ArrayList<>();
        static final List<Map<String, String>> phones = new ArrayList<>();
        static final List<Map<String, String>> emails = new ArrayList<>();
        static final List<Map<String, String>> postals = new ArrayList<>();

        /**
         * The name may be null; the import test uses this for a contact that has a phone but no
         * name.
         */
        static void contact(String id, String name) {
            contacts.add(row(ContactsContract.Contacts._ID, id, ContactsContract.Contacts.DISPLAY_NAME, name));
        }

        /**
         * Rows are keyed only by CONTACT_ID, so one contact can own several numbers, as contact 1
         * does with two.
         */
        static void phone(String id, String number) {
            phones.add(row(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id, ContactsContract.CommonDataKinds.Phone.NUMBER, number));
        }

        static void email(String id, String address) {
            emails.add(row(ContactsContract.CommonDataKinds.Email.CONTACT_ID, id, ContactsContract.CommonDataKinds.Email.ADDRESS, address));
        }

        static void postal(String id, String address) {
            postals.add(row(ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID, id,
                    ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address));
        }

        /**
         * A HashMap accepts null values, which is how a nameless contact's DISPLAY_NAME column is
         * kept.
         */
        private static Map<String, String> row(String k1, String v1, String k2, String v2) {
            Map<String, String> row = new HashMap<>();
            row.put(k1, v1);
            row.put(k2, v2);
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The table is chosen by exact URI equality. selection, args and sort are ignored, so
            // every row of that table comes back in insertion order. Any other URI gets an empty
            // list and so a cursor with no rows.
            List<Map<String, String>> rows;
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) rows = contacts;
            else if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) rows = phones;
            else if (uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI)) rows = emails;
            else if (uri.equals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI)) rows = postals;
            else rows = new ArrayList<>();
            // The cursor's columns are exactly the caller's projection. projection must not be
            // null, because its length sizes every row.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, String> row : rows) {
                Object[] values = new Object[projection.length];
                // A column the row lacks is answered with null. For example, asking the phone
                // table for a column other than CONTACT_ID or NUMBER yields null there.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    // ---- what a user does on these screens ----

    private static VendorListFragment openVendorsTab(MainActivity home) {
        click(home, R.id.tabVendors);
        // The one-element array lets the lambda hand the fragment it found back out of waitUntil.
        VendorListFragment[] tab = new VendorListFragment[1];
        waitUntil("the vendors tab", () -> {
            tab[0] = (VendorListFragment) home.getSupportFragmentManager().findFragmentByTag("tab_vendors");
            // The tab counts as ready only once the fragment is found by tag, its adapter is set
            // and its selected business has a nonzero id. Tests read that id right after this
            // returns.
            return tab[0] != null && tab[0].adapter != null && tab[0].selectedBusiness.getBusinessId() != 0;
        });
        return tab[0];
    }

    private static RecyclerView list(VendorListFragment tab) {
        // The binding's recyclerView field is cast to RecyclerView before use.
        return (RecyclerView) tab.binding.recyclerView;
    }

    private static String rowName(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvVendorName)).getText().toString();
    }

    private static List<String> shownNames(VendorListFragment tab) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(tab);
        // The loop runs to the adapter's item count, so the names reflect the current search
        // filter, not everything stored.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(rowName(list, i));
        return names;
    }

    private static boolean emptyStateShown(VendorListFragment tab) {
        // A missing include is treated the same as a hidden one.
        View empty = tab.getView().findViewById(R.id.includeEmptyLayout);
        return empty != null && empty.getVisibility() == View.VISIBLE;
    }

    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), field);
        field.setText(text);
        // Idling after setText lets any work the text change posted finish before the next step.
        idle();
    }

    private static void save(Activity editor) {
        // The first idle settles pending UI work before the save action. clickMenuItem returns
        // false when nothing handled the item, which fails the assertion.
        idle();
        assertTrue(Shadows.shadowOf(editor).clickMenuItem(R.id.action_save));
        idle();
    }

    private static Intent peekStarted(Activity from) {
        // Peeking leaves the intent queued. Callers keep it to hand to returnResult after the
        // started screen finishes.
        Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return next;
    }

    /** The add button's prompt on the Vendors tab (import from contacts or a new vendor). */
    private static Dialog addPrompt(MainActivity home) {
        click(home, R.id.btnNew);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull("no add prompt", prompt);
        assertTrue(prompt.isShowing());
        return prompt;
    }

    /** A new vendor typed by hand from the Vendors tab; returns when the tab got the editor's result. */
    private static void addVendorByHand(MainActivity home, String name, String email, String phone) {
        // cardNew is the hand-typed path; cardImport is the contacts path.
        addPrompt(home).findViewById(R.id.cardNew).performClick();
        idle();
        // The editor's starting intent is kept so returnResult can deliver the editor's result to
        // home against the request that opened it.
        Intent editorIntent = peekStarted(home);
        CreateOrEditVendorActivity editor = follow(home, CreateOrEditVendorActivity.class);
        type(editor, R.id.etVendorName, name);
        type(editor, R.id.etEmail, email);
        type(editor, R.id.etPhoneNumber, phone);
        save(editor);
        // Saving finishes the editor only later, so this polls isFinishing.
        waitUntil("the vendor saved", editor::isFinishing);
        returnResult(home, editorIntent, editor);
    }

    private static List<Vendor> storedVendors(long businessId) {
        return stored(() -> database().vendorDao().getVendorsByBusiness(businessId));
    }

    private static void storeVendors(long businessId, String... names) {
        for (String name : names) {
            // Vendors go straight into the database, bypassing the editor and its limit checks. An
            // open tab does not show them until onDataChanged runs, which the tests call after
            // storing.
            Vendor vendor = new Vendor();
            vendor.setVendorBusinessId(businessId);
            vendor.setVendorName(name);
            stored(() -> database().vendorDao().insertBlocking(vendor));
        }
    }

    private static String upgradeScreen() {
        return "com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity";
    }

    private static Intent startedFromApp() {
        // Each call takes the next intent from the application's queue and consumes it. An empty
        // loop over this method drains the queue.
        return Shadows.shadowOf((Application) context()).getNextStartedActivity();
    }

    // ---- the tests ----

    @Before
    public void storeAnswered() {
        idle(); // the billing client's start-up refresh of an empty store
        AppTestSupport.forgetApp(); // in case the last test's background work made them again
        // The contact lists are static, so they must be emptied here as well as after each test.
        forgetContacts();
    }

    /** The next test's application starts with its own settings, database and contacts. */
    @After
    public void settle() {
        AppTestSupport.forgetApp();
        forgetContacts();
    }

    static void forgetContacts() {
        PhoneContacts.contacts.clear();
        PhoneContacts.phones.clear();
        PhoneContacts.emails.clear();
        PhoneContacts.postals.clear();
    }

    @Test
    public void aUserAddsAVendorEditsItAndPicksItForAnOrder() {
        MainActivity home = onboard();
        VendorListFragment tab = openVendorsTab(home);
        long businessId = tab.selectedBusiness.getBusinessId();
        // A freshly onboarded business has no vendors, so the empty state shows.
        waitUntil("the empty vendors list", () -> emptyStateShown(tab));

        addVendorByHand(home, "Acme Steel", "sales@acme.example", "555 0100");
        waitUntil("the vendor listed", () -> list(tab).getAdapter().getItemCount() == 1);
        assertEquals("Acme Steel", rowName(list(tab), 0));
        assertFalse(emptyStateShown(tab));
        // The hand-typed email and phone are persisted exactly as typed.
        List<Vendor> saved = storedVendors(businessId);
        assertEquals(1, saved.size());
        assertEquals("sales@acme.example", saved.get(0).getVendorEmail());
        assertEquals("555 0100", saved.get(0).getVendorPhone());

        // A row opens its vendor in the editor.
        row(list(tab), 0).performClick();
        idle();
        // A row tap starts the editor for that vendor, prefilled with its name.
        Intent editIntent = peekStarted(home);
        CreateOrEditVendorActivity editor = follow(home, CreateOrEditVendorActivity.class);
        assertEquals("Acme Steel", ((EditText) editor.findViewById(R.id.etVendorName)).getText().toString());
        type(editor, R.id.etVendorName, "Acme Steel Ltd");
        save(editor);
        waitUntil("the vendor saved", editor::isFinishing);
        returnResult(home, editIntent, editor);
        waitUntil("the new name listed", () -> "Acme Steel Ltd".equals(rowName(list(tab), 0)));
        // Saving an edit leaves one stored vendor, so the edit updated the row instead of
        // inserting a second one.
        assertEquals(1, storedVendors(businessId).size());

        // The order screen's vendor card opens the picker, whose row goes back to the order.
        click(home, R.id.tabPurchases);
        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity order = follow(home, CreatePurchaseOrderActivity.class);
        // Polls until the order has loaded the same business as the Vendors tab, so the picker
        // lists that business's vendors.
        waitUntil("the order screen", () -> order.purchaseOrder.getBusinessInfo().getBusinessId() == businessId);
        order.binding.cardVendor.performClick();
        // The vendor card starts the picker only after a delay, so this waits for the intent.
        waitUntil("the picker", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent pickerIntent = peekStarted(order);
        SelectVendorActivity picker = follow(order, SelectVendorActivity.class);
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the vendors to pick", () -> choices.getAdapter().getItemCount() == 1);
        // Tapping a row in the picker chooses it. The id asserted next ties the order to the
        // stored vendor, not just to a matching name.
        row(choices, 0).performClick();
        idle();
        returnResult(order, pickerIntent, picker);
        assertEquals("Acme Steel Ltd", order.purchaseOrder.getVendorInfo().getVendorName());
        assertEquals(saved.get(0).getVendorId(), order.purchaseOrder.getVendorInfo().getVendorId());
    }

    @Test
    public void eachHomeTabShowsOnlyItsOwnToolbarActions() {
        MainActivity home = onboard();
        // Switching to Items and back checks that the Vendors tab restores its own actions after
        // another tab's actions were shown.
        openVendorsTab(home);
        click(home, R.id.tabItems);
        click(home, R.id.tabVendors);
        assertEquals(Arrays.asList("action_search", "action_delete"), shownActions(home));
        click(home, R.id.tabPurchases);
        assertEquals(Arrays.asList("action_search", "action_filter", "action_sort"), shownActions(home));
    }

    private static List<String> shownActions(MainActivity home) {
        // Idling lets the toolbar rebuild after the tab switch before its shown actions are read.
        idle();
        List<String> names = new ArrayList<>();
        for (MenuItem action : Screens.shownActions(home)) names.add(home.getResources().getResourceEntryName(action.getItemId()));
        return names;
    }

    @Test
    public void searchShowsTheVendorsMatchingNameOrContactAndTheEmptyStateWhenNoneMatch() {
        MainActivity home = onboard();
        VendorListFragment tab = openVendorsTab(home);
        // The names are inserted as Bolt, Acme, then Cable, but listed as Acme, Bolt, Cable, so
        // the list is sorted by name.
        storeVendors(tab.selectedBusiness.getBusinessId(), "Bolt House", "Acme Steel");
        Vendor cable = new Vendor();
        cable.setVendorBusinessId(tab.selectedBusiness.getBusinessId());
        cable.setVendorName("Cable Co");
        cable.setVendorEmail("orders@wire.example");
        stored(() -> database().vendorDao().insertBlocking(cable));
        tab.onDataChanged();
        waitUntil("the vendors listed", () -> list(tab).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Acme Steel", "Bolt House", "Cable Co"), shownNames(tab));
        // A vendor with no phone shows its email under the name.
        assertEquals("orders@wire.example", ((TextView) row(list(tab), 2).findViewById(R.id.tvPhone)).getText().toString());

        // Upper-case BOLT still matches Bolt House, so matching ignores case.
        Screens.search(home, "BOLT");
        waitUntil("the search", () -> list(tab).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Bolt House"), shownNames(tab));

        // The surrounding spaces do not prevent a match, and wire is found only in Cable Co's
        // email, so search also covers contact details.
        Screens.search(home, " wire ");
        waitUntil("the search by email", () -> list(tab).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Cable Co"), shownNames(tab));

        Screens.search(home, "Zinc");
        waitUntil("no match", () -> list(tab).getAdapter().getItemCount() == 0);
        assertTrue(emptyStateShown(tab));
        // The free counter counts the business's vendors, not the matching ones.
        assertEquals(3, prefs().getInt("free_vendors_created", 0));

        // An empty query brings back every vendor and hides the empty state.
        Screens.search(home, "");
        waitUntil("all vendors again", () -> list(tab).getAdapter().getItemCount() == 3);
        assertFalse(emptyStateShown(tab));
    }

    @Test
    public void multiDeleteRemovesTheSelectedVendorsOnlyAfterConfirming() {
        MainActivity home = onboard();
        VendorListFragment tab = openVendorsTab(home);
        long businessId = tab.selectedBusiness.getBusinessId();
        storeVendors(businessId, "Acme Steel", "Bolt House", "Cable Co");
        tab.onDataChanged();
        waitUntil("the vendors listed", () -> list(tab).getAdapter().getItemCount() == 3);

        // The toolbar's delete action enters selection mode and sets actionMode.
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_delete));
        idle();
        assertNotNull("selection mode", tab.actionMode);
        // In name order, positions 0 and 2 are Acme Steel and Cable Co, so Bolt House is the one
        // expected to remain.
        row(list(tab), 0).performClick();
        row(list(tab), 2).performClick();
        idle();
        assertEquals("2 " + home.getString(R.string.text_selected), String.valueOf(tab.actionMode.getTitle()));
        // Tapping a row in selection mode selects it, it does not open the editor.
        assertNull(Shadows.shadowOf(home).peekNextStartedActivity());

        // Cancelling the confirmation keeps them.
        tab.actionMode.getMenu().performIdentifierAction(R.id.action_delete_selected, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the confirmation without deleting anything.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, storedVendors(businessId).size());

        tab.actionMode.getMenu().performIdentifierAction(R.id.action_delete_selected, 0);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the vendors deleted", () -> list(tab).getAdapter().getItemCount() == 1);
        // Once the deletion is confirmed, selection mode ends and actionMode is cleared.
        assertNull("selection mode ended", tab.actionMode);
        assertEquals(Arrays.asList("Bolt House"), shownNames(tab));
        List<Vendor> left = storedVendors(businessId);
        assertEquals(1, left.size());
        assertEquals("Bolt House", left.get(0).getVendorName());

        // One vendor from its row's options, also after confirming.
        row(list(tab), 0).findViewById(R.id.btnMore).performClick();
        idle();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("the row's options", options);
        // The popup's listener is invoked directly with the delete item, as a tap on that option
        // would be.
        Shadows.shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.action_delete));
        idle();
        // Choosing delete only opens a confirmation; the vendor is still stored until the positive
        // button is pressed.
        assertEquals(1, storedVendors(businessId).size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the vendor deleted", () -> storedVendors(businessId).isEmpty());
        waitUntil("the empty list", () -> emptyStateShown(tab));
        assertEquals(0, list(tab).getAdapter().getItemCount());
    }

    @Test
    public void savingNeedsAVendorNameAndAValidEmail() {
        // The editor is started alone with business_id 1, so stored vendors are read for business
        // 1.
        CreateOrEditVendorActivity editor = start(CreateOrEditVendorActivity.class, new Intent().putExtra("business_id", 1L));
        EditText name = editor.findViewById(R.id.etVendorName);
        EditText email = editor.findViewById(R.id.etEmail);

        // An empty name is refused with the enter-name error, and the editor stays open.
        save(editor);
        assertEquals(editor.getString(R.string.text_enter_vendor_name), String.valueOf(name.getError()));
        assertFalse(editor.isFinishing());

        type(editor, R.id.etVendorName, "   ");
        save(editor);
        assertNotNull("a blank name is no name", name.getError());
        assertFalse(editor.isFinishing());

        type(editor, R.id.etVendorName, "Acme Steel");
        // acme.example has no @ and is refused. Nothing has been stored for the business yet.
        type(editor, R.id.etEmail, "acme.example");
        save(editor);
        assertNotNull(email.getError());
        assertFalse(editor.isFinishing());
        assertTrue(storedVendors(1L).isEmpty());

        // No email at all is fine.
        type(editor, R.id.etEmail, "");
        // An empty email passes. The editor finishes with RESULT_OK and the new_vendor_created
        // extra, which is how the Vendors tab learns a vendor was added.
        save(editor);
        waitUntil("the vendor saved", editor::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
        assertTrue(Shadows.shadowOf(editor).getResultIntent().getBooleanExtra("new_vendor_created", false));
        assertEquals("Acme Steel", storedVendors(1L).get(0).getVendorName());
    }

    @Test
    public void importMapsThePhonesContactsToVendorsOnceThePermissionIsGiven() {
        // Contact 1 has two numbers and a postal address, contact 2 a padded name and an email,
        // contact 3 a number but no name, and contact 4 nothing but a name.
        PhoneContacts.contact("1", "Zed Supplies");
        PhoneContacts.contact("2", " Acme Parts ");
        PhoneContacts.contact("3", null);
        PhoneContacts.contact("4", "Plain Contact");
        PhoneContacts.phone("1", "555-0100");
        PhoneContacts.phone("1", "555-0101");
        PhoneContacts.phone("2", "555-0200");
        PhoneContacts.phone("3", "555-0300");
        PhoneContacts.email("2", "sales@acme.example");
        PhoneContacts.postal("1", "1 Zed Road, Leeds");
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);

        // purchased is committed before onboarding, so this user is premium and the import is open
        // to them.
        prefs().edit().putBoolean("purchased", true).commit();
        MainActivity home = onboard();
        VendorListFragment tab = openVendorsTab(home);
        long businessId = tab.selectedBusiness.getBusinessId();
        // One existing vendor means a full import ends at 4: 1 plus the 3 named contacts.
        storeVendors(businessId, "Bolt House");

        Dialog prompt = addPrompt(home);
        assertEquals("no pro tag for a premium user", View.GONE, prompt.findViewById(R.id.ivProTagContact).getVisibility());
        // The first tap only requests READ_CONTACTS; nothing is read or stored until the request
        // is answered.
        prompt.findViewById(R.id.cardImport).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(home).getLastRequestedPermission();
        assertNotNull("the contacts permission is asked first", asked);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(asked.requestedPermissions));
        assertEquals(1, storedVendors(businessId).size());

        // The grant is recorded on the application as well as reported through the callback.
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        home.onRequestPermissionsResult(asked.requestCode, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Four stored vendors means the nameless contact 3 was skipped, even though it has a
        // number.
        waitUntil("the contacts stored", () -> storedVendors(businessId).size() == 4);
        waitUntil("the tab reloaded", () -> list(tab).getAdapter().getItemCount() == 4);

        // Sorted by name the list is Acme Parts, Bolt House, Plain Contact, Zed Supplies. The
        // padded name was stored trimmed.
        List<Vendor> vendors = new ArrayList<>(storedVendors(businessId));
        vendors.sort(Comparator.comparing(Vendor::getVendorName));
        assertEquals("Acme Parts", vendors.get(0).getVendorName());
        assertEquals("555-0200", vendors.get(0).getVendorPhone());
        assertEquals("sales@acme.example", vendors.get(0).getVendorEmail());
        // Missing details are stored as empty strings, not null, as Plain Contact's phone and
        // email show too.
        assertEquals("", vendors.get(0).getVendorAddressL1());
        assertEquals("Plain Contact", vendors.get(2).getVendorName());
        assertEquals("", vendors.get(2).getVendorPhone());
        assertEquals("", vendors.get(2).getVendorEmail());
        Vendor zed = vendors.get(3);
        assertEquals("Zed Supplies", zed.getVendorName());
        assertEquals("the first number", "555-0100", zed.getVendorPhone());
        assertEquals("1 Zed Road, Leeds", zed.getVendorAddressL1());
        for (Vendor vendor : vendors) assertEquals(businessId, vendor.getVendorBusinessId());
        // The plural toast counts only the 3 contacts that became vendors.
        assertEquals(home.getResources().getQuantityString(R.plurals.text_contacts_imported, 3, 3),
                ShadowToast.getTextOfLatestToast());

        // The same contacts again: nothing new is stored.
        addPrompt(home).findViewById(R.id.cardImport).performClick();
        // No permission answer is driven this time; the earlier grant stands. Contacts already
        // imported are not stored again, so the count stays at 4 and the nothing-to-import toast
        // shows.
        waitUntil("the answer", () -> home.getString(R.string.text_no_contacts_to_import).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, storedVendors(businessId).size());
    }

    @Test
    public void importIsForPremiumUsersAndNothingIsReadWithoutThePermission() {
        MainActivity home = onboard();
        VendorListFragment tab = openVendorsTab(home);
        long businessId = tab.selectedBusiness.getBusinessId();

        // A free user sees the pro tag; the import leads to the upgrade screen.
        Dialog prompt = addPrompt(home);
        // A free user sees the pro tag on the import card.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.ivProTagContact).getVisibility());
        prompt.findViewById(R.id.cardImport).performClick();
        idle();
        // The upgrade screen is started through the application's queue.
        Intent upgrade = startedFromApp();
        assertNotNull("the upgrade screen", upgrade);
        assertEquals(upgradeScreen(), upgrade.getComponent().getClassName());
        // No permission was requested, so a free user's import never reaches the contacts.
        assertNull(Shadows.shadowOf(home).getLastRequestedPermission());

        // A premium user who refuses the permission gets told so, and nothing is imported.
        PhoneContacts.contact("1", "Zed Supplies");
        // A contact is present this time, so any read would leave a stored vendor.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // purchased is committed mid-test and takes effect on the next tap.
        prefs().edit().putBoolean("purchased", true).commit();
        addPrompt(home).findViewById(R.id.cardImport).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(home).getLastRequestedPermission();
        assertNotNull(asked);
        home.onRequestPermissionsResult(asked.requestCode, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(home.getString(R.string.text_contacts_permission_denied), ShadowToast.getTextOfLatestToast());
        // An empty vendor table shows that nothing was read after the refusal.
        assertTrue(storedVendors(businessId).isEmpty());
    }

    @Test
    public void aFreeUsersFourthVendorLeadsToTheUpgradeScreen() {
        MainActivity home = onboard();
        VendorListFragment tab = openVendorsTab(home);
        long businessId = tab.selectedBusiness.getBusinessId();
        // Two vendors are stored directly, so the hand-typed one is the third.
        storeVendors(businessId, "Acme Steel", "Bolt House");
        tab.onDataChanged();
        waitUntil("two vendors listed", () -> list(tab).getAdapter().getItemCount() == 2);

        // The third is still free.
        addVendorByHand(home, "Cable Co", "", "");
        waitUntil("three vendors listed", () -> list(tab).getAdapter().getItemCount() == 3);
        assertEquals(3, storedVendors(businessId).size());
        // After the third vendor the counter reads 3, the business's vendor count.
        assertEquals(3, prefs().getInt("free_vendors_created", 0));
        // Drains the application's queue so the next read sees only intents started after this
        // point.
        while (startedFromApp() != null) { }

        // The fourth: the add button leads to the upgrade screen, not to the prompt or the editor.
        Dialog before = ShadowDialog.getLatestDialog();
        click(home, R.id.btnNew);
        Intent upgrade = startedFromApp();
        assertNotNull("the upgrade screen", upgrade);
        assertEquals(upgradeScreen(), upgrade.getComponent().getClassName());
        assertTrue(before == ShadowDialog.getLatestDialog() || !ShadowDialog.getLatestDialog().isShowing());
        // home's own queue stays empty, so the editor was not started.
        assertNull(Shadows.shadowOf(home).peekNextStartedActivity());

        // The order screen's vendor picker counts the vendors itself; its "create new" leads there as well.
        prefs().edit().remove("free_vendors_created").commit();
        click(home, R.id.tabPurchases);
        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity order = follow(home, CreatePurchaseOrderActivity.class);
        waitUntil("the order screen", () -> order.purchaseOrder.getBusinessInfo().getBusinessId() == businessId);
        order.binding.cardVendor.performClick();
        waitUntil("the picker", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        SelectVendorActivity picker = follow(order, SelectVendorActivity.class);
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the vendors to pick", () -> choices.getAdapter().getItemCount() == 3);
        assertEquals(3, prefs().getInt("free_vendors_created", 0));
        click(picker, R.id.cardCreateNew);
        // The upgrade intent may land on the picker's queue or the application's queue, so both
        // are checked.
        Intent fromPicker = Shadows.shadowOf(picker).getNextStartedActivity();
        if (fromPicker == null) fromPicker = startedFromApp();
        assertNotNull("the upgrade screen from the picker", fromPicker);
        assertEquals(upgradeScreen(), fromPicker.getComponent().getClassName());
        // Returning to the Vendors tab makes the add button act for that tab again.
        click(home, R.id.tabVendors);

        // Deleting one frees a place again.
        Vendor first = storedVendors(businessId).get(0);
        // After a direct delete and reload the counter drops to 2, below the limit, and the add
        // button shows the prompt again.
        stored(() -> database().vendorDao().deleteBlocking(first));
        tab.onDataChanged();
        waitUntil("two vendors listed", () -> list(tab).getAdapter().getItemCount() == 2);
        assertEquals(2, prefs().getInt("free_vendors_created", 0));
        assertTrue(addPrompt(home).isShowing());
    }
}
