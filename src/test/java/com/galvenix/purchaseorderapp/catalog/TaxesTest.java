/*
 * Robolectric tests that drive the tax screens through the real activities, database and
 * preferences: a tax added in Settings, then picked for a new order, the free-user limit on a
 * second tax, pre-ticking of an order's taxes in the picker, rejection of a blank name, and
 * editing and deleting from a row's menu. Each test starts from Screens.freshInstall and ends with
 * AppTestSupport.forgetApp, and each uses its own business id (1 to 4) for the rows it seeds.
 * Seeding and reads go through the tax DAO. Screen updates land later, so checks on lists, rows
 * and stored data are polled with waitUntil rather than asserted at once.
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
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.tax.TaxActivity;
import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Saved taxes, made in Settings and picked on the order screen. */
@RunWith(RobolectricTestRunner.class)
public class TaxesTest {

    /**
     * Every test starts from a fresh install, so no stored tax, free-tax counter or selected
     * business is left over from an earlier test.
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
     * Reads the business's taxes straight from the DAO on each call, so the same call serves both
     * as a one-off assertion and as a condition polled by waitUntil.
     */
    static List<Tax> storedTaxes(long businessId) {
        return stored(() -> database().taxDao().getTaxesByBusiness(businessId));
    }

    /**
     * Seeds a tax row without the UI and builds both display names from name and rate, so "VAT" at
     * "20" becomes "VAT (20%)" and "VAT 20%". The returned copy carries the id the insert gave
     * back, so a caller can put that same row on an order.
     */
    static Tax storeTax(long businessId, String name, String rate) {
        Tax tax = new Tax();
        tax.setTaxBusinessId(businessId);
        tax.setTaxName(name);
        // The rate is parsed from a string so a value like "2.5" is kept exactly, with no binary
        // rounding.
        tax.setTaxRate(new BigDecimal(rate));
        tax.setTaxDisplayName(name + " (" + rate + "%)");
        tax.setTaxDisplayNameForTemplate(name + " " + rate + "%");
        long id = stored(() -> database().taxDao().insertBlocking(tax));
        return tax.copy(id, businessId, false, name, tax.getTaxDisplayName(), tax.getTaxDisplayNameForTemplate(),
                tax.getTaxRate(), tax.getCreatedOn(), tax.getUpdatedOn());
    }

    /**
     * Adds a tax the way a user does: press add, fill the dialog's name and rate, then confirm. It
     * does not wait for the store or the list, so callers poll for either.
     */
    private static void addTax(android.app.Activity screen, String name, String rate) {
        click(screen, R.id.btnAddNew);
        Dialog dialog = dialog();
        type(dialog, R.id.etTaxName, name);
        type(dialog, R.id.etTaxRate, rate);
        confirm();
    }

    @Test
    public void aTaxMadeInSettingsIsPickedForAnOrder() {
        MainActivity home = onboard();
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.cardTax);
        TaxActivity taxes = follow(settings, TaxActivity.class);
        // The business id is taken from the screen Settings opened, so the DAO reads and the order
        // screen below look at the same business.
        long businessId = taxes.businessId;
        addTax(taxes, "VAT", "20");
        waitUntil("the tax stored", () -> storedTaxes(businessId).size() == 1);
        Tax vat = storedTaxes(businessId).get(0);
        assertEquals("VAT", vat.getTaxName());
        // compareTo is used because BigDecimal.equals also compares scale, so "20" and "20.00"
        // would count as different.
        assertEquals(0, new BigDecimal("20").compareTo(vat.getTaxRate()));
        RecyclerView rows = taxes.findViewById(R.id.recyclerView);
        waitUntil("the tax listed", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(rowText(rows, 0).contains("VAT"));
        // One tax made by a free user leaves the free-tax counter at 1, which is what later turns
        // a second add into the upgrade screen.
        assertEquals(1, prefs().getInt("free_taxes_created", 0));

        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity order = follow(home, CreatePurchaseOrderActivity.class);
        // The picker lists the taxes of the order's business, so the test waits until the order
        // screen has loaded the same business the tax was stored for.
        waitUntil("the order screen", () -> order.purchaseOrder.getBusinessInfo().getBusinessId() == businessId);
        order.binding.cardAddTax.performClick();
        waitUntil("the tax picker", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        // The picker's starting intent is kept so its result can be sent back to the order screen
        // by returnResult, as the system would on finish.
        Intent pickerIntent = started(order);
        TaxSelectActivity picker = follow(order, TaxSelectActivity.class);
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the taxes to pick", () -> choices.getAdapter().getItemCount() == 1);
        CheckBox check = row(choices, 0).findViewById(R.id.cbEntrySelect);
        assertFalse(check.isChecked());
        row(choices, 0).performClick();
        // Clicking anywhere on the row toggles its checkbox, not just clicking the box itself.
        assertTrue(check.isChecked());
        menu(picker, R.id.action_save);
        returnResult(order, pickerIntent, picker);
        // After the picker's result comes back, the order holds exactly the one picked tax.
        assertEquals(1, order.purchaseOrder.getTaxList().size());
        assertEquals("VAT", order.purchaseOrder.getTaxList().get(0).getTaxName());
    }

    @Test
    public void aFreeUsersSecondTaxLeadsToTheUpgradeScreen() {
        // One stored tax for business 1 already uses up the free allowance, so the add button on
        // both the list screen and the picker must open the upgrade screen instead of a dialog.
        storeTax(1L, "VAT", "20");
        TaxActivity taxes = start(TaxActivity.class, new Intent().putExtra("business_id", 1L));
        waitUntil("the tax listed", () -> taxes.adapter.getItemCount() == 1);
        click(taxes, R.id.btnAddNew);
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(taxes).getComponent().getClassName());

        TaxSelectActivity picker = start(TaxSelectActivity.class, new Intent().putExtra("business_id", 1L));
        waitUntil("the tax listed", () -> picker.adapter.getItemCount() == 1);
        click(picker, R.id.btnAddNew);
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(picker).getComponent().getClassName());
        // Still one stored row proves neither add button saved anything.
        assertEquals(1, storedTaxes(1L).size());
    }

    @Test
    public void thePickerTicksTheOrdersTaxesAndReturnsTheNewChoice() {
        Tax vat = storeTax(2L, "VAT", "20");
        storeTax(2L, "Levy", "2.5");
        ArrayList<Tax> onOrder = new ArrayList<>();
        // The copy with the flag set to true stands for VAT already being on the order; the picker
        // is expected to show it ticked when it opens.
        onOrder.add(vat.copy(vat.getTaxId(), 2L, true, vat.getTaxName(), vat.getTaxDisplayName(),
                vat.getTaxDisplayNameForTemplate(), vat.getTaxRate(), vat.getCreatedOn(), vat.getUpdatedOn()));
        TaxSelectActivity picker = start(TaxSelectActivity.class,
                new Intent().putExtra("business_id", 2L).putParcelableArrayListExtra("tax_list", onOrder));
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the taxes to pick", () -> choices.getAdapter().getItemCount() == 2);
        // The list order of the two taxes is not assumed; VAT's row is found by its text and Levy
        // takes the other index.
        int vatRow = rowText(choices, 0).contains("VAT") ? 0 : 1;
        int levyRow = 1 - vatRow;
        assertTrue(((CheckBox) row(choices, vatRow).findViewById(R.id.cbEntrySelect)).isChecked());
        assertFalse(((CheckBox) row(choices, levyRow).findViewById(R.id.cbEntrySelect)).isChecked());

        // These clicks reverse both ticks: VAT off, Levy on.
        row(choices, vatRow).performClick();
        row(choices, levyRow).performClick();
        menu(picker, R.id.action_save);
        ArrayList<Tax> returned = Shadows.shadowOf(picker).getResultIntent().getParcelableArrayListExtra("tax_list");
        // The result holds every listed tax with its flag, not only the ticked ones, so both come
        // back.
        assertEquals(2, returned.size());
        for (Tax tax : returned) {
            // The tax name is the failure message; only Levy is expected to be selected.
            assertEquals(tax.getTaxName(), tax.getTaxName().equals("Levy"), tax.isSelected());
        }
    }

    @Test
    public void aTaxWithoutANameIsNotSaved() {
        TaxActivity taxes = start(TaxActivity.class, new Intent().putExtra("business_id", 3L));
        // Waiting for the empty layout makes sure the empty list has loaded before adding, so the
        // later count of 0 is not just a list that has not loaded yet.
        waitUntil("the empty list", () -> taxes.findViewById(R.id.includeEmptyLayout).isShown());
        // A name of spaces only counts as empty: a toast asks for a name and nothing reaches the
        // list or the store.
        addTax(taxes, "  ", "5");
        assertEquals(taxes.getString(R.string.text_enter_tax_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, taxes.adapter.getItemCount());
        assertTrue(storedTaxes(3L).isEmpty());
    }

    @Test
    public void aTaxIsEditedAndDeletedFromItsRow() {
        storeTax(4L, "VAT", "20");
        TaxActivity taxes = start(TaxActivity.class, new Intent().putExtra("business_id", 4L));
        RecyclerView rows = taxes.findViewById(R.id.recyclerView);
        waitUntil("the tax listed", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.ivEntryMore).performClick();
        Screens.popupChoose(R.id.action_edit);
        Dialog edit = dialog();
        // The edit dialog opens filled with the stored tax, which confirms it edits the chosen
        // row.
        assertEquals("VAT", ((android.widget.EditText) edit.findViewById(R.id.etTaxName)).getText().toString());
        type(edit, R.id.etTaxRate, "21");
        confirm();
        // The rate is a BigDecimal, so the wait compares numerically; the edit must update the row
        // in place, and the size check below rules out a second insert.
        waitUntil("the edit stored", () -> new BigDecimal("21").compareTo(storedTaxes(4L).get(0).getTaxRate()) == 0);
        assertEquals(1, storedTaxes(4L).size());
        // The display name is rebuilt from the new rate on save, not kept from the old one.
        assertEquals("VAT (21%)", storedTaxes(4L).get(0).getTaxDisplayName());
        waitUntil("the edit listed", () -> rowText(rows, 0).contains("VAT (21%)"));

        row(rows, 0).findViewById(R.id.ivEntryMore).performClick();
        Screens.popupChoose(R.id.action_delete);
        // Choosing delete only asks first; the row stays until the confirmation is accepted.
        assertEquals(1, storedTaxes(4L).size());
        confirm();
        waitUntil("the tax deleted", () -> storedTaxes(4L).isEmpty());
        waitUntil("the empty list", () -> taxes.findViewById(R.id.includeEmptyLayout).isShown());
        // The default of -1 makes a missing key fail; deleting the only tax must bring the free
        // counter back to 0.
        assertEquals(0, prefs().getInt("free_taxes_created", -1));
    }
}
