/*
 * Walks one order from the home's add button through number, vendor, item and attachment to save,
 * then edits it and copies it from the detail screen. It checks the stored rows, files and
 * counters after each step. Child screens are followed by hand: each one's intent is kept when it
 * starts, and its result is returned to the screen that started it once it finishes. The detail
 * screen's result reaches the home at the end, under the request code taken at the start. The
 * helpers tap a toolbar's up arrow and read the single stored order.
 */
package com.galvenix.purchaseorderapp.orders;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.orders.OrderScreens.awaitStarted;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.rowText;
import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderInfoActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Create, edit and copy a purchase order. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    @Test
    public void aNewOrderIsSavedListedEditedAndCopied() throws Exception {
        MainActivity home = onboard();
        click(home, R.id.btnNew);
        // The request code is read now, before the start is followed, because the home's result is
        // delivered by hand with it at the end.
        int createRequest = Shadows.shadowOf(home).peekNextStartedActivityForResult().requestCode;
        CreatePurchaseOrderActivity create = follow(home, CreatePurchaseOrderActivity.class);
        // With nothing stored, the first suggested number is PO00001.
        waitUntil("the next number", () -> "PO00001".contentEquals(create.binding.tvPONumber.getText()));

        // number
        click(create, R.id.cardOrderDetail);
        Intent infoIntent = started(create);
        CreatePurchaseOrderInfoActivity info = follow(create, CreatePurchaseOrderInfoActivity.class);
        type(info, R.id.etPONumber, "PO-1001");
        menu(info, R.id.action_save);
        waitUntil("the details saved", info::isFinishing);
        returnResult(create, infoIntent, info);
        // The typed number replaces the suggested one on the form once the details screen's result
        // is returned.
        assertEquals("PO-1001", create.binding.tvPONumber.getText().toString());

        // vendor: none stored yet, so the editor opens
        click(create, R.id.cardVendor);
        // awaitStarted polls here instead of reading the start right after the tap.
        Intent vendorIntent = awaitStarted(create, "the vendor editor");
        CreateOrEditVendorActivity vendor = follow(create, CreateOrEditVendorActivity.class);
        type(vendor, R.id.etVendorName, "Northwind Supplies");
        type(vendor, R.id.etAddressL1, "4 Mill Lane");
        menu(vendor, R.id.action_save);
        waitUntil("the vendor saved", vendor::isFinishing);
        returnResult(create, vendorIntent, vendor);
        // The vendor card shows the name and the first address line on separate lines.
        assertEquals("Northwind Supplies\n4 Mill Lane", create.binding.tvVendorDetail.getText().toString());

        // an item
        click(create, R.id.btnAddItem);
        Intent itemIntent = awaitStarted(create, "the item editor");
        CreateOrEditItemActivity item = follow(create, CreateOrEditItemActivity.class);
        waitUntil("the item form", () -> item.findViewById(R.id.etItemPrice).isShown());
        type(item, R.id.etItemName, "Copper wire");
        type(item, R.id.etItemQty, "3");
        type(item, R.id.etItemPrice, "12.50");
        menu(item, R.id.action_save);
        waitUntil("the item saved", item::isFinishing);
        returnResult(create, itemIntent, item);
        assertEquals(1, create.purchaseOrder.getItems().size());
        // 3 x 12.50 = 37.50, with no discount or tax typed.
        assertEquals("37.50", create.binding.tvTotalAmount.getText().toString());

        // an attached file, which the save copies into the order's own folder
        File spec = new File(context().getCacheDir(), "spec.txt");
        Files.write(spec.toPath(), "spec".getBytes(StandardCharsets.UTF_8));
        // The file is added straight through the form's method, skipping any file picker; it sits
        // in the cache folder until the save copies it.
        create.addAttachment(Uri.fromFile(spec));

        // save: the order's detail screen opens, and answers the home in the form's place
        click(create, R.id.btnSaveOrder);
        waitUntil("the order saved", create::isFinishing);
        // The flag is read from the detail screen's intent, so the home later gets its result
        // under createRequest.
        assertTrue("the detail screen answers for the form", (started(create).getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        PurchaseOrderDetailActivity detail = follow(create, PurchaseOrderDetailActivity.class);
        PurchaseOrder saved = onlyOrder();
        assertEquals("PO-1001", saved.getPurchaseOrderInfo().getNumber());
        assertEquals("Northwind Supplies", saved.getVendorInfo().getVendorName());
        assertEquals("37.50", saved.getTotalAmount().toPlainString());
        // The copy is kept under files/attached_files/<order UUID>/ with its own name, and its
        // contents are compared with what was written.
        File attached = new File(new File(new File(context().getFilesDir(), "attached_files"), saved.getUUID()), "spec.txt");
        assertEquals("spec", new String(Files.readAllBytes(attached.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, saved.getAttachments().size());
        // The free-order counter counts this first save; it is checked again after the edit and
        // after the copy.
        assertEquals(1, prefs().getInt("free_orders_created", 0));

        // edit from the detail screen
        waitUntil("the detail menu", () -> Shadows.shadowOf(detail).getOptionsMenu() != null && Shadows.shadowOf(detail).getOptionsMenu().findItem(R.id.action_edit) != null);
        menu(detail, R.id.action_edit);
        Intent editIntent = started(detail);
        CreatePurchaseOrderActivity edit = follow(detail, CreatePurchaseOrderActivity.class);
        waitUntil("the order shown", () -> "PO-1001".contentEquals(edit.binding.tvPONumber.getText()));
        assertEquals("Northwind Supplies\n4 Mill Lane", edit.binding.tvVendorDetail.getText().toString());
        // The same form serves editing and is told apart by its title.
        assertEquals(context().getString(R.string.text_edit_po), edit.getSupportActionBar().getTitle().toString());
        RecyclerView lines = edit.findViewById(R.id.recyclerViewItems);
        // Tapping a line opens the item editor filled in with that line.
        assertTrue(row(lines, 0).performClick());
        idle();
        Intent lineIntent = started(edit);
        CreateOrEditItemActivity line = follow(edit, CreateOrEditItemActivity.class);
        assertEquals("Copper wire", ((TextView) line.findViewById(R.id.etItemName)).getText().toString());
        type(line, R.id.etItemQty, "4");
        menu(line, R.id.action_save);
        waitUntil("the line saved", line::isFinishing);
        returnResult(edit, lineIntent, line);
        // 4 x 12.50 = 50.00, updated on the form as soon as the line returns.
        assertEquals("50.00", edit.binding.tvTotalAmount.getText().toString());
        // the toolbar's arrow does what the back key does: with auto-save on, the edit is saved
        prefs().edit().putBoolean("auto_save_po_changes", true).apply();
        // Auto-save is set before leaving because it decides whether leaving saves; no save button
        // is pressed.
        up(edit);
        waitUntil("the edit saved", edit::isFinishing);
        returnResult(detail, editIntent, edit);
        PurchaseOrder edited = onlyOrder();
        // Same id and UUID: the edit updated the stored order instead of adding one.
        assertEquals(saved.getPurchaseOrderId(), edited.getPurchaseOrderId());
        assertEquals(saved.getUUID(), edited.getUUID());
        assertEquals("50.00", edited.getTotalAmount().toPlainString());
        // Editing leaves the counter at 1, while the copy's save below raises it to 2.
        assertEquals(1, prefs().getInt("free_orders_created", 0));

        // copy from the detail screen: a new number and a new UUID
        click(detail, R.id.btnDuplicate);
        CreatePurchaseOrderActivity copy = follow(detail, CreatePurchaseOrderActivity.class);
        // The copy's number continues the typed PO-1001 as PO-1002.
        waitUntil("the copy's number", () -> "PO-1002".contentEquals(copy.binding.tvPONumber.getText()));
        // A copy is titled as a new order and keeps the source's 50.00 total.
        assertEquals(context().getString(R.string.text_new_po), copy.getSupportActionBar().getTitle().toString());
        assertEquals("50.00", copy.binding.tvTotalAmount.getText().toString());
        click(copy, R.id.btnSaveOrder);
        waitUntil("the copy saved", copy::isFinishing);
        List<PurchaseOrder> both = stored(() -> database().purchaseOrderDao().getAllBlocking());
        assertEquals(2, both.size());
        // The DAO's order is not relied on: the copy is whichever row has a different id from the
        // first save.
        PurchaseOrder copied = both.get(0).getPurchaseOrderId() == saved.getPurchaseOrderId() ? both.get(1) : both.get(0);
        assertEquals("PO-1002", copied.getPurchaseOrderInfo().getNumber());
        assertNotEquals(saved.getUUID(), copied.getUUID());
        assertEquals("Northwind Supplies", copied.getVendorInfo().getVendorName());
        assertEquals(2, prefs().getInt("free_orders_created", 0));

        // back on the home, the list shows the orders as stored
        detail.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(detail.isFinishing());
        // The home's result is delivered by hand from the detail screen, which answers the request
        // that the form was started with.
        Shadows.shadowOf(home).callOnActivityResult(createRequest, Shadows.shadowOf(detail).getResultCode(), Shadows.shadowOf(detail).getResultIntent());
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil("the orders listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // List order is not relied on; the row starting with the first order's number is picked.
        String row = rowText(list, 0).startsWith("PO-1001") ? rowText(list, 0) : rowText(list, 1);
        // The row text is the number, the amount with a dollar sign, then the vendor name, each on
        // its own line.
        assertTrue(row, row.startsWith("PO-1001\n$50.00\nNorthwind Supplies\n"));

        // nothing is filtered yet, so the filter opens on all vendors and all currencies
        menu(home, R.id.action_filter);
        // The dialog is waited for until its vendor field exists, so the latest dialog is known to
        // be the filter.
        waitUntil("the filter", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvVendorName) != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.text_all), ((TextView) filter.findViewById(R.id.tvVendorName)).getText().toString());
        assertEquals(home.getString(R.string.text_all), ((TextView) filter.findViewById(R.id.tvCurrency)).getText().toString());
    }

    /** Taps the up arrow of activity's toolbar. */
    private static void up(android.app.Activity activity) {
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.includeToolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The up button is matched by its drawable being the same object as the toolbar's
            // navigation icon.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton
                    && ((android.widget.ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) {
                toolbar.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // No matching child means the screen shows no up arrow.
        throw new AssertionError("no up arrow");
    }

    /**
     * Reads all stored orders and asserts there is exactly one, so callers also check that no
     * extra order was saved.
     */
    static PurchaseOrder onlyOrder() {
        List<PurchaseOrder> orders = stored(() -> database().purchaseOrderDao().getAllBlocking());
        assertEquals(1, orders.size());
        return orders.get(0);
    }
}
