/*
 * Exercises the CSV item import, a premium feature, on the Items tab of a fresh install that
 * already owns the premium purchase. Each test writes a CSV to the cache directory and serves it
 * through FileProvider, then answers the ACTION_GET_CONTENT intent the dialog starts with that uri
 * through Robolectric's activity shadow. The dialog reads the header into csvColumns; map then
 * ties columns to the name, description and price fields, and the import button either saves the
 * rows and closes the dialog or refuses. The first test covers bad rows and duplicates. The second
 * shows the import refused without a name column.
 */
package com.galvenix.purchaseorderapp.items;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInBillingStore;
import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.ImportItemCsvDialog;
import unnamed.ItemSelectionFragment;

/** Importing items from a CSV file (a premium feature) on the Items tab. */
@RunWith(RobolectricTestRunner.class)
public class ItemCsvImportTest {

    @Before
    public void premiumFreshInstall() throws Exception {
        com.galvenix.purchaseorderapp.catalog.Screens.freshInstall();
        // Registers an owned, acknowledged in-app purchase of po_maker_app_purchase with
        // purchaseState 1, so the app treats the premium import as bought before any screen opens.
        StandInBillingStore.addOwnedPurchase("inapp", new Purchase(
                "{\"orderId\":\"GPA.7\",\"packageName\":\"x\",\"productIds\":[\"po_maker_app_purchase\"],"
                        + "\"purchaseState\":1,\"purchaseToken\":\"tok-7\",\"acknowledged\":true}", "sig"));
    }

    @After
    public void unpaid() {
        // Runs after each test, so the owned purchase and stored items do not carry over to the
        // next one.
        AppTestSupport.forgetApp();
    }

    private static Uri csvFile(String text) throws Exception {
        // Every call writes the same file name, overwriting any earlier CSV.
        File file = new File(context().getCacheDir(), "stock.csv");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // The authority must match one the app declares for FileProvider, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context(), "org.pageshare.fileprovider", file);
    }

    /** Picks the CSV column at index for the dialog's mapping field (as a tap on its dropdown row). */
    private static void map(Dialog dialog, int field, int index) {
        // The adapter is only present once the columns were read. setText with false skips
        // filtering, and the item listener is then called directly, with the index as both
        // position and id, to do what a tap on that row does.
        AutoCompleteTextView input = dialog.findViewById(field);
        assertNotNull(input.getAdapter());
        input.setText(input.getAdapter().getItem(index).toString(), false);
        input.getOnItemClickListener().onItemClick(null, input, index, index);
        idle();
    }

    @Test
    public void csvRowsBecomeItemsSkippingBadRowsAndDuplicates() throws Exception {
        MainActivity home = onboard();
        long businessId = ItemsTest.currentBusiness(home).getBusinessId();
        // A Hammer priced 15 is stored first, so the file's Hammer row at 15.00 counts as a
        // duplicate.
        Item hammer = new Item();
        hammer.setItemBusinessId(businessId);
        hammer.setItemName("Hammer");
        hammer.setItemPrice(new BigDecimal("15"));
        stored(() -> database().itemDao().insertBlocking(hammer));

        click(home, R.id.tabItems);
        click(home, R.id.btnNew);
        dialog().findViewById(R.id.cardImport).performClick();
        idle();
        Dialog csv = dialog();
        assertTrue(csv instanceof ImportItemCsvDialog);
        // Import stays disabled until a file has been chosen and read.
        assertFalse(csv.findViewById(R.id.btnImportItems).isEnabled());

        csv.findViewById(R.id.llChooseCsv).performClick();
        Intent pick = started(home);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Of six rows, three become items. The Hammer row matches the stored item, the nameless
        // row and the row priced "twelve" are skipped, and the second Saw at 18.50 equals the
        // first Saw's 18.5. The quoted description keeps its comma, and Tape measure has an empty
        // description.
        Uri file = csvFile("Name,Description,Price\n"
                + "Hammer,Claw hammer,15.00\n"
                + "Saw,\"Hand saw, 22 inch\",18.5\n"
                + ",Nameless row,3\n"
                + "Chisel,Wood chisel,twelve\n"
                + "Saw,Hand saw again,18.50\n"
                + "Tape measure,,2\n");
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        ImportItemCsvDialog importDialog = (ImportItemCsvDialog) csv;
        // The header is read after the result arrives, so the test waits for three columns before
        // mapping.
        waitUntil("the CSV columns", () -> importDialog.csvColumns.size() == 3);
        assertEquals(Arrays.asList("Name", "Description", "Price"), importDialog.csvColumns);
        assertEquals("stock.csv", ((TextView) csv.findViewById(R.id.tvItemCsvFileName)).getText().toString());
        assertTrue(csv.findViewById(R.id.btnImportItems).isEnabled());

        map(csv, R.id.etCsvItemName, 0);
        map(csv, R.id.etCsvItemDescription, 1);
        map(csv, R.id.etCsvItemPrice, 2);
        csv.findViewById(R.id.btnImportItems).performClick();
        idle();
        // A successful import closes the dialog.
        assertFalse(csv.isShowing());

        // Items are stored after the dialog closes, so the test polls the database until three
        // exist.
        waitUntil("the imported items", () -> storedItems(businessId).size() == 3);
        Map<String, Item> byName = new HashMap<>();
        for (Item item : storedItems(businessId)) byName.put(item.getItemName(), item);
        // Three distinct names among stored items confirm no name was saved twice.
        assertEquals(byName.keySet().toString(), 3, byName.size());
        // The stored hammer (same name and price) is not added again; the file fills its description.
        assertEquals("Claw hammer", byName.get("Hammer").getItemDescription());
        assertEquals("Hand saw, 22 inch", byName.get("Saw").getItemDescription());
        // compareTo again, because 18.5 may be stored as 18.50.
        assertEquals(0, new BigDecimal("18.5").compareTo(byName.get("Saw").getItemPrice()));
        assertEquals(0, new BigDecimal("2").compareTo(byName.get("Tape measure").getItemPrice()));

        ItemSelectionFragment tab = ItemsTest.itemsTab(home);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // The Items tab's list must also refresh to show the three items.
        waitUntil("the items listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void importNeedsTheNameColumnMapped() throws Exception {
        MainActivity home = onboard();
        click(home, R.id.tabItems);
        click(home, R.id.btnNew);
        dialog().findViewById(R.id.cardImport).performClick();
        idle();
        ImportItemCsvDialog csv = (ImportItemCsvDialog) dialog();
        csv.findViewById(R.id.llChooseCsv).performClick();
        Intent pick = started(home);
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(csvFile("Name,Price\nRope,4\n")));
        waitUntil("the CSV columns", () -> csv.csvColumns.size() == 2);
        // Only the price (column index 1) is mapped; the name field is left empty.
        map(csv, R.id.etCsvItemPrice, 1);
        csv.findViewById(R.id.btnImportItems).performClick();
        idle();
        // The dialog stays open, the toast asks for the name column, and nothing has been stored.
        assertTrue(csv.isShowing());
        assertEquals(context().getString(R.string.text_csv_map_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        List<Item> none = stored(() -> database().itemDao().getAllBlocking());
        assertTrue(none.isEmpty());
    }

    private static List<Item> storedItems(long businessId) {
        // Shares ItemsTest's query for the business's stored items.
        return ItemsTest.storedItems(businessId);
    }
}
