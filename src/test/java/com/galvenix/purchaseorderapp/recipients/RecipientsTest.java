/*
 * Drives the app's recipient screens through Robolectric, from Settings to the order screen's
 * ship-to picker, and checks both the UI and the rows in the database. Each test begins from a
 * fresh install and ends by discarding the app, so the database and preferences are never shared
 * between tests. The first test's steps must run in order. The recipient saved in the editor is
 * the one listed, searched, picked for an order and finally deleted. The second test starts the
 * editor directly and saves it after each round of inputs, checking that only the last round
 * passes validation.
 */
package com.galvenix.purchaseorderapp.recipients;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.catalog.Screens.confirm;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.catalog.Screens.popupChoose;
import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.rowText;
import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.SelectRecipientActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Ship-to recipients, managed from Settings and picked on the order screen. */
@RunWith(RobolectricTestRunner.class)
public class RecipientsTest {

    /**
     * Runs before every test so each one starts from a fresh install.
     */
    @Before
    public void freshInstall() {
        com.galvenix.purchaseorderapp.catalog.Screens.freshInstall();
    }

    /**
     * Discards the app afterwards so the next test cannot see this test's database or preferences.
     */
    @After
    public void forgetApp() {
        AppTestSupport.forgetApp();
    }

    /**
     * Reads the recipients stored for one business straight from the DAO through stored(), so
     * assertions check the database and not the screen.
     */
    private static List<Recipient> storedRecipients(long businessId) {
        return stored(() -> database().recipientDao().getRecipientsByBusiness(businessId));
    }

    @Test
    public void aFreeUserAddsARecipientPicksItForAnOrderAndDeletesIt() {
        // Onboarding first creates the business and keeps the home screen, which is used later to
        // open the order screen.
        MainActivity home = onboard();

        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.cardRecipient);
        RecipientActivity list = follow(settings, RecipientActivity.class);
        // The business id is taken from the list screen, so the stored rows can be looked up for
        // the same business the UI uses.
        long businessId = list.businessId;
        waitUntil("the empty list", () -> list.findViewById(R.id.includeEmptyLayout).getVisibility() == View.VISIBLE);

        click(list, R.id.btnAddNew);
        // The editor's intent is captured before it is followed, because returnResult later needs
        // it to deliver the editor's result back to the list.
        Intent editorIntent = started(list);
        CreateOrEditRecipientActivity editor = follow(list, CreateOrEditRecipientActivity.class);
        type(editor, R.id.etRecipientName, "Harbour Depot");
        type(editor, R.id.etEmail, "dock@harbour.example");
        type(editor, R.id.etPhoneNumber, "555 0100");
        type(editor, R.id.etShipppingAddressL1, "12 Quay Road");
        type(editor, R.id.etShipppingAddressL2, "Portsmouth");
        menu(editor, R.id.action_save);
        // Saving runs asynchronously, so the test waits for the editor to finish before reading
        // the database.
        waitUntil("the recipient saved", editor::isFinishing);

        List<Recipient> saved = storedRecipients(businessId);
        assertEquals(1, saved.size());
        assertEquals("12 Quay Road", saved.get(0).getRecipientAddressL1());
        // Saving as a free user counts the recipient in the free_recipients_created preference,
        // which goes from 0 to 1 here.
        assertEquals(1, prefs().getInt("free_recipients_created", 0));
        Intent result = returnResult(list, editorIntent, editor);
        assertTrue(result.getBooleanExtra("new_recipient_created", false));

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the recipient listed", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(rowText(rows, 0).contains("Harbour Depot"));
        // A query that matches no recipient shows the empty layout rather than an empty list.
        com.galvenix.purchaseorderapp.catalog.Screens.search(list, "zeta");
        waitUntil("no recipient found", () -> list.findViewById(R.id.includeEmptyLayout).getVisibility() == View.VISIBLE);
        // The lowercase query still finds "Harbour Depot", so the search ignores case.
        com.galvenix.purchaseorderapp.catalog.Screens.search(list, "harbour");
        waitUntil("the recipient found", () -> rows.getAdapter().getItemCount() == 1 && rows.isShown());

        // The order screen's ship-to card opens the picker, whose row goes back to the order.
        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity order = follow(home, CreatePurchaseOrderActivity.class);
        // The order screen loads its business asynchronously, so the test waits until it is the
        // business the recipient belongs to.
        waitUntil("the order screen", () -> order.purchaseOrder.getBusinessInfo().getBusinessId() == businessId);
        order.binding.cardShipto.performClick();
        // The card opens the picker asynchronously, so the test waits until an activity has been
        // started before following it.
        waitUntil("the picker", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent pickerIntent = started(order);
        SelectRecipientActivity picker = follow(order, SelectRecipientActivity.class);
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the recipients to pick", () -> choices.getAdapter().getItemCount() == 1);
        row(choices, 0).performClick();
        // Tapping the row gives the picker a result, and returnResult hands it to the order
        // screen, which fills in its recipient info.
        returnResult(order, pickerIntent, picker);
        assertEquals("Harbour Depot", order.purchaseOrder.getRecipientInfo().getRecipientName());
        // The picked recipient carries the stored row's id as well as its name, not just a copy of
        // the text.
        assertEquals(saved.get(0).getRecipientId(), order.purchaseOrder.getRecipientInfo().getRecipientId());

        // Deleting asks first.
        row(rows, 0).findViewById(R.id.ivEntryMore).performClick();
        // Choosing delete in the row's popup only asks for confirmation, so the row is still
        // stored until confirm() is called.
        popupChoose(R.id.action_delete);
        assertEquals(1, storedRecipients(businessId).size());
        confirm();
        // The delete runs asynchronously, so the test polls the database and then the list until
        // both are empty.
        waitUntil("the recipient deleted", () -> storedRecipients(businessId).isEmpty());
        waitUntil("the empty list", () -> list.findViewById(R.id.includeEmptyLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void savingNeedsANameAValidEmailAndAnAddress() {
        // The editor is started directly with business id 1, so this test needs no onboarding and
        // checks stored rows for business 1.
        CreateOrEditRecipientActivity editor = start(CreateOrEditRecipientActivity.class, new Intent().putExtra("business_id", 1L));
        EditText name = editor.findViewById(R.id.etRecipientName);
        EditText email = editor.findViewById(R.id.etEmail);
        EditText address = editor.findViewById(R.id.etShipppingAddressL1);

        // With every field empty, saving sets an error on the name and keeps the editor open.
        menu(editor, R.id.action_save);
        assertNotNull(name.getError());
        assertFalse(editor.isFinishing());

        type(editor, R.id.etRecipientName, "Harbour Depot");
        type(editor, R.id.etEmail, "not-an-email");
        type(editor, R.id.etShipppingAddressL1, "12 Quay Road");
        // A name and address are present, but an email without a valid form blocks the save.
        menu(editor, R.id.action_save);
        assertNotNull(email.getError());
        assertFalse(editor.isFinishing());

        // The email is cleared and the address is set to spaces only, so this save fails on the
        // address: whitespace alone does not count as an address.
        type(editor, R.id.etEmail, "");
        type(editor, R.id.etShipppingAddressL1, "   ");
        menu(editor, R.id.action_save);
        assertNotNull(address.getError());
        assertFalse(editor.isFinishing());
        // None of the three failed saves stored anything.
        assertTrue(storedRecipients(1L).isEmpty());

        // An empty email is allowed.
        type(editor, R.id.etShipppingAddressL1, "12 Quay Road");
        // Restoring the address while the email stays empty lets the save finish and store exactly
        // one row.
        menu(editor, R.id.action_save);
        waitUntil("the recipient saved", editor::isFinishing);
        assertEquals(1, storedRecipients(1L).size());
    }
}
