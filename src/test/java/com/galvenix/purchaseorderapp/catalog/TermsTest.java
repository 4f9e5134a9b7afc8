/*
 * Robolectric tests for saved terms and conditions across the Settings list screen and the order
 * screen's picker: terms added and then picked for a new order, the free-user limit that turns a
 * second add into the upgrade screen, the picker ticking the order's terms and returning the
 * changed choice, blank text being refused, and editing and deleting from a row. Each test starts
 * with Screens.freshInstall and ends with AppTestSupport.forgetApp, and each seeds its own
 * business id (1 to 4). Rows are seeded and read through the terms DAO. List, row and store
 * changes are polled with waitUntil because they land after the action that causes them.
 */
package com.galvenix.purchaseorderapp.catalog;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.catalog.Screens.confirm;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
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

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity;
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Saved terms and conditions, made in Settings and picked on the order screen. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    /**
     * A fresh install before every test, so stored terms, the free-terms counter and the selected
     * business start empty.
     */
    @Before
    public void freshInstall() {
        com.galvenix.purchaseorderapp.catalog.Screens.freshInstall();
    }

    @After
    public void forgetApp() {
        AppTestSupport.forgetApp();
    }

    /**
     * Reads a business's terms from the DAO on each call, so it works as a polled waitUntil
     * condition as well as for direct assertions.
     */
    static List<TermsConditions> storedTerms(long businessId) {
        return stored(() -> database().termsDao().getTermsByBusiness(businessId));
    }

    /**
     * Seeds a terms row without the UI and returns a copy carrying the id from the insert, so a
     * caller can place that same row on an order.
     */
    static TermsConditions storeTerms(long businessId, String text) {
        TermsConditions terms = new TermsConditions();
        terms.setTermsBusinessId(businessId);
        terms.setTermsAndConditionsDesc(text);
        long id = stored(() -> database().termsDao().insertBlocking(terms));
        return terms.copy(id, businessId, false, text, terms.getCreatedOn(), terms.getUpdatedOn());
    }

    /**
     * Adds terms the way a user does and returns the dialog, so a caller can check that a refused
     * entry leaves it open with an error. It does not wait for the save.
     */
    private static Dialog addTerms(Activity screen, String text) {
        click(screen, R.id.btnAddNew);
        Dialog dialog = dialog();
        type(dialog, R.id.etEntryText, text);
        confirm();
        return dialog;
    }

    @Test
    public void termsMadeInSettingsIsPickedForAnOrder() {
        MainActivity home = onboard();
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.cardTermsConditions);
        TermsConditionsActivity screen = follow(settings, TermsConditionsActivity.class);
        // The business id comes from the screen Settings opened, so store reads and the order
        // screen refer to the same business.
        long businessId = screen.businessId;
        addTerms(screen, "Goods remain ours until paid");
        waitUntil("the terms stored", () -> storedTerms(businessId).size() == 1);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil("the terms listed", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(rowText(rows, 0).contains("Goods remain ours until paid"));
        // One set of terms made by a free user puts the free-terms counter at 1.
        assertEquals(1, prefs().getInt("free_terms_created", 0));

        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity order = follow(home, CreatePurchaseOrderActivity.class);
        // The picker lists terms for the order's business, so the test waits until the order
        // screen holds the business the terms were saved under.
        waitUntil("the order screen", () -> order.purchaseOrder.getBusinessInfo().getBusinessId() == businessId);
        order.binding.cardTermsConditions.performClick();
        waitUntil("the terms picker", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        // The intent that started the picker is kept so its result can be delivered back to the
        // order through returnResult.
        Intent pickerIntent = started(order);
        TermsConditionsSelectActivity picker = follow(order, TermsConditionsSelectActivity.class);
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the termss to pick", () -> choices.getAdapter().getItemCount() == 1);
        // A click on the row ticks it; saving then returns the ticked terms to the order.
        row(choices, 0).performClick();
        menu(picker, R.id.action_save);
        returnResult(order, pickerIntent, picker);
        assertEquals(1, order.purchaseOrder.getTermsConditionsList().size());
        assertEquals("Goods remain ours until paid", order.purchaseOrder.getTermsConditionsList().get(0).getTermsAndConditionsDesc());
    }

    @Test
    public void aFreeUsersSecondTermsLeadsToTheUpgradeScreen() {
        // One stored set of terms for business 1 uses up the free allowance, so adding from either
        // screen must open the upgrade screen.
        storeTerms(1L, "Delivery within 14 days");
        TermsConditionsActivity screen = start(TermsConditionsActivity.class, new Intent().putExtra("business_id", 1L));
        waitUntil("the terms listed", () -> screen.adapter.getItemCount() == 1);
        click(screen, R.id.btnAddNew);
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(screen).getComponent().getClassName());

        TermsConditionsSelectActivity picker = start(TermsConditionsSelectActivity.class, new Intent().putExtra("business_id", 1L));
        waitUntil("the terms listed", () -> picker.adapter.getItemCount() == 1);
        click(picker, R.id.btnAddNew);
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(picker).getComponent().getClassName());
        // Still one row shows that neither add button stored anything.
        assertEquals(1, storedTerms(1L).size());
    }

    @Test
    public void thePickerTicksTheOrdersTermsAndReturnsTheNewChoice() {
        TermsConditions delivery = storeTerms(2L, "Delivery within 14 days");
        storeTerms(2L, "Returns within 30 days");
        ArrayList<TermsConditions> onOrder = new ArrayList<>();
        // The copy flagged true stands for the delivery terms already on the order, which the
        // picker should show ticked when it opens.
        onOrder.add(delivery.copy(delivery.getTermsId(), 2L, true, delivery.getTermsAndConditionsDesc(), delivery.getCreatedOn(), delivery.getUpdatedOn()));
        TermsConditionsSelectActivity picker = start(TermsConditionsSelectActivity.class,
                new Intent().putExtra("business_id", 2L).putParcelableArrayListExtra("terms_conditions_list", onOrder));
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the termss to pick", () -> choices.getAdapter().getItemCount() == 2);
        // The row order is not assumed; the delivery row is found by its text and the other index
        // is the returns row.
        int deliveryRow = rowText(choices, 0).contains("Delivery") ? 0 : 1;
        int returnsRow = 1 - deliveryRow;
        assertTrue(((CheckBox) row(choices, deliveryRow).findViewById(R.id.cbEntrySelect)).isChecked());
        assertFalse(((CheckBox) row(choices, returnsRow).findViewById(R.id.cbEntrySelect)).isChecked());

        // Both clicks flip the ticks: delivery off, returns on.
        row(choices, deliveryRow).performClick();
        row(choices, returnsRow).performClick();
        menu(picker, R.id.action_save);
        ArrayList<TermsConditions> returned = Shadows.shadowOf(picker).getResultIntent().getParcelableArrayListExtra("terms_conditions_list");
        // The result carries both listed terms with their flags, not only the ticked one.
        assertEquals(2, returned.size());
        for (TermsConditions terms : returned) {
            // The text is the failure message; only the returns terms should come back selected.
            assertEquals(terms.getTermsAndConditionsDesc(), terms.getTermsAndConditionsDesc().equals("Returns within 30 days"), terms.isSelected());
        }
    }

    @Test
    public void emptyTermsIsNotSaved() {
        TermsConditionsActivity screen = start(TermsConditionsActivity.class, new Intent().putExtra("business_id", 3L));
        // Waiting for the empty layout ensures the list has loaded before adding, so the final
        // count of 0 means nothing was added.
        waitUntil("the empty list", () -> screen.findViewById(R.id.includeEmptyLayout).isShown());
        // Text of spaces only counts as empty. Unlike the tax dialog, the dialog stays open with
        // an error on its input layout instead of closing with a toast.
        Dialog dialog = addTerms(screen, "   ");
        assertTrue(dialog.isShowing());
        assertNotNull(((TextInputLayout) dialog.findViewById(R.id.tilEntryText)).getError());
        assertEquals(0, screen.adapter.getItemCount());
        assertTrue(storedTerms(3L).isEmpty());
    }

    @Test
    public void termsAreEditedAndDeletedFromTheirRow() {
        storeTerms(4L, "Delivery within 14 days");
        TermsConditionsActivity screen = start(TermsConditionsActivity.class, new Intent().putExtra("business_id", 4L));
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil("the terms listed", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.ivEntryMore).performClick();
        Screens.popupChoose(R.id.action_edit);
        Dialog edit = dialog();
        // The edit dialog opens with the stored text, which shows it is editing the chosen row.
        assertEquals("Delivery within 14 days", ((android.widget.EditText) edit.findViewById(R.id.etEntryText)).getText().toString());
        type(edit, R.id.etEntryText, "Delivery within 10 days");
        confirm();
        // The edit must change the existing row; the size check that follows rules out a second
        // insert.
        waitUntil("the edit stored", () -> storedTerms(4L).get(0).getTermsAndConditionsDesc().equals("Delivery within 10 days"));
        assertEquals(1, storedTerms(4L).size());
        waitUntil("the edit listed", () -> rowText(rows, 0).contains("Delivery within 10 days"));

        row(rows, 0).findViewById(R.id.ivEntryMore).performClick();
        Screens.popupChoose(R.id.action_delete);
        // Delete asks first, so the row is still stored until the confirmation is accepted.
        assertEquals(1, storedTerms(4L).size());
        confirm();
        waitUntil("the terms deleted", () -> storedTerms(4L).isEmpty());
        waitUntil("the empty list", () -> screen.findViewById(R.id.includeEmptyLayout).isShown());
        // The default of -1 makes a missing key fail; deleting the only terms must bring the free
        // counter back to 0.
        assertEquals(0, prefs().getInt("free_terms_created", -1));
    }
}
