/*
 * Checks the clients flow: adding a client from the list screen, finding it by search on the list
 * and on the picker, picking it, and deleting it from a row's menu. It also checks that the editor
 * refuses a blank name. Each test starts from a fresh install and forgets the app afterwards. The
 * list screen is built through a controller, so it can be stopped while the editor is in front and
 * restarted afterwards to reload. Stored clients are read back by business id.
 */
package com.galvenix.purchaseorderapp.recipients;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.catalog.Screens.confirm;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.catalog.Screens.popupChoose;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.rowText;
import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.ui.client.ClientActivity;
import com.galvenix.purchaseorderapp.ui.client.CreateOrEditClientActivity;
import com.galvenix.purchaseorderapp.ui.client.SelectClientActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The bill-to clients screens (Settings hides their card in this version, so they are
 * reached by the card's own click).
 */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    @Before
    public void freshInstall() {
        com.galvenix.purchaseorderapp.catalog.Screens.freshInstall();
    }

    @After
    public void forgetApp() {
        AppTestSupport.forgetApp();
    }

    private static List<Client> storedClients(long businessId) {
        return stored(() -> database().clientDao().getClientsByBusiness(businessId));
    }

    /**
     * Stores a named business and returns the id the insert gives back, which the test then makes
     * the selected business.
     */
    private static long firstBusiness() {
        Business business = new Business();
        business.setBusinessName("Northwind Supplies");
        return stored(() -> database().businessLoader().insertBlocking(business));
    }

    @Test
    public void aClientIsAddedListedPickedForAnOrderAndDeleted() {
        long businessId = firstBusiness();
        // commit, unlike apply, writes the choice synchronously, before Settings reads it for the
        // list intent.
        prefs().edit().putLong("selected_business_id", businessId).commit();

        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        assertEquals(View.GONE, settings.findViewById(R.id.cardClient).getVisibility());
        // The card is hidden, yet clicking it directly still starts the list for the selected
        // business, as the next checks show.
        click(settings, R.id.cardClient);
        Intent listIntent = started(settings);
        assertEquals(ClientActivity.class.getName(), listIntent.getComponent().getClassName());
        assertEquals(businessId, listIntent.getLongExtra("business_id", 0L));
        // Built with a controller instead of start, so the test can pause, stop and later restart
        // this screen.
        ActivityController<ClientActivity> listScreen = Robolectric.buildActivity(ClientActivity.class, listIntent).setup();
        ClientActivity list = listScreen.get();
        waitUntil("the empty list", () -> list.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

        click(list, R.id.btnAddClient);
        Intent editorIntent = started(list);
        // The list is paused and stopped while the editor covers it, as a real switch of screens
        // would do.
        listScreen.pause().stop();
        CreateOrEditClientActivity editor = AppTestSupport.follow(list, CreateOrEditClientActivity.class);
        type(editor, R.id.etClientName, "Acme Retail");
        type(editor, R.id.etClientEmail, "buying@acme.example");
        type(editor, R.id.etClientTaxId, "GB123");
        menu(editor, R.id.action_save);
        waitUntil("the client saved", editor::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
        // The first saved client raises the free-client counter to 1.
        assertEquals(1, prefs().getInt("free_clients_created", 0));
        List<Client> saved = storedClients(businessId);
        assertEquals(1, saved.size());
        assertEquals("GB123", saved.get(0).getClientTaxId());
        assertNotNull(editorIntent);

        // Restarting the list lets it reload and show the new client.
        listScreen.restart().start().resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the client listed", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(rowText(rows, 0).contains("Acme Retail"));
        // A search with no match shows the empty view; the lowercase search then finds the
        // capitalised name.
        com.galvenix.purchaseorderapp.catalog.Screens.search(list, "zeta");
        waitUntil("no client found", () -> list.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        com.galvenix.purchaseorderapp.catalog.Screens.search(list, "acme");
        waitUntil("the client found", () -> rows.getAdapter().getItemCount() == 1 && rows.isShown());

        SelectClientActivity picker = start(SelectClientActivity.class,
                new Intent().putExtra("business_id", businessId));
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the clients to pick", () -> choices.getAdapter().getItemCount() == 1);
        com.galvenix.purchaseorderapp.catalog.Screens.search(picker, "zeta");
        waitUntil("no client to pick", () -> choices.getAdapter().getItemCount() == 0);
        // The upper-case search still matches, so the picker's search also ignores case.
        com.galvenix.purchaseorderapp.catalog.Screens.search(picker, "ACME");
        waitUntil("the client to pick", () -> choices.getAdapter().getItemCount() == 1);
        row(choices, 0).performClick();
        // Tapping a row finishes the picker at once, with the chosen client in the client extra.
        assertTrue(picker.isFinishing());
        Client picked = Shadows.shadowOf(picker).getResultIntent().getParcelableExtra("client");
        assertEquals(saved.get(0).getClientId(), picked.getClientId());

        // As with recipients, a row's options delete it after asking.
        View options = row(rows, 0).findViewById(R.id.ivEntryMore);
        assertEquals(View.VISIBLE, options.getVisibility());
        options.performClick();
        popupChoose(R.id.action_delete);
        // Choosing delete only asks: the client stays stored until the confirmation.
        assertEquals(1, storedClients(businessId).size());
        confirm();
        waitUntil("the client deleted", () -> storedClients(businessId).isEmpty());
        // Deleting the only client brings back the empty view on the list.
        waitUntil("the empty list", () -> list.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aClientNeedsAName() {
        // Business 99 has no stored business or clients; the editor is started directly with only
        // its id.
        CreateOrEditClientActivity editor = start(CreateOrEditClientActivity.class, new Intent().putExtra("business_id", 99L));
        // A name made only of spaces counts as blank, even with an email given.
        type(editor, R.id.etClientName, "   ");
        type(editor, R.id.etClientEmail, "buying@acme.example");
        menu(editor, R.id.action_save);
        assertNotNull(((EditText) editor.findViewById(R.id.etClientName)).getError());
        // The refused save leaves the editor open and stores nothing for that business.
        assertFalse(editor.isFinishing());
        assertTrue(storedClients(99L).isEmpty());
    }
}
