/*
 * Takes one order through archiving end to end. It stores a business and two orders directly,
 * selects that business in preferences, and archives one order from the Purchases long-press menu.
 * It then checks the stored flag, the toast and the list notice, opens Archive from the More tab,
 * and unarchives the order there. The private helpers build the stored records and tap entries in
 * the option dialog. waitUntil polls for each stored or listed change before the asserts.
 */
package com.galvenix.purchaseorderapp.archive;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.orders.OrderScreens.awaitStarted;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.rowText;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.archive.ArchiveActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.Navigator;

/** Archive an order from the Purchases list, find it in Archive, bring it back. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

    @Test
    public void anArchivedOrderLeavesPurchasesForTheArchiveAndComesBack() {
        MainActivity home = onboard();
        Business business = storeBusiness("Main Street Supply");
        // The business id is stored under selected_business_id before home is told to reload with
        // the two new orders.
        prefs().edit().putLong("selected_business_id", business.getBusinessId()).apply();
        PurchaseOrder kept = storeOrder(business, "PO-0007");
        PurchaseOrder archived = storeOrder(business, "PO-0008");
        home.notifyChangeListeners();
        RecyclerView purchases = home.findViewById(R.id.recyclerView);
        waitUntil("the orders listed", () -> purchases.getAdapter().getItemCount() == 2);
        // Row order is not assumed: the row whose text starts with PO-0008 is used, whether it is
        // row 0 or row 1.
        int row = rowText(purchases, 0).startsWith("PO-0008") ? 0 : 1;

        // the row's long press: the fifth action archives, after a confirmation
        assertTrue(row(purchases, row).performLongClick());
        // Index 4 is the fifth entry, so a change in the menu's order would pick a different
        // action.
        pick(4);
        Dialog confirm = dialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reads the order back from storage until its archived flag is set. The other order must
        // stay unarchived.
        waitUntil("the order archived", () -> stored(() -> Navigator.orders(context()).getOrderById(archived.getPurchaseOrderId())).isArchived());
        waitUntil("the list without it", () -> purchases.getAdapter().getItemCount() == 1);
        // The newline in the prefix keeps a longer number such as PO-00070 from matching.
        assertTrue(rowText(purchases, 0).startsWith("PO-0007\n"));
        assertFalse(stored(() -> Navigator.orders(context()).getOrderById(kept.getPurchaseOrderId())).isArchived());
        assertEquals("Order PO-0008 archived", ShadowToast.getTextOfLatestToast());
        // the list's notice tells where it went (archive_notice is on by default)
        waitUntil("the archive notice", () -> home.findViewById(R.id.tvArchivedNotice).isShown());
        assertEquals("1 order is archived. Tap to view it.", text(home, R.id.tvArchivedNotice));

        // More, Archived
        click(home, R.id.tabMore);
        waitUntil("the More tab", () -> home.findViewById(R.id.cardArchived) != null && home.findViewById(R.id.cardArchived).isShown());
        click(home, R.id.cardArchived);
        // The archive's intent is kept so it can be answered with the archive's result through
        // returnResult at the end.
        Intent archiveIntent = awaitStarted(home, "the archive");
        ArchiveActivity archive = follow(home, ArchiveActivity.class);
        RecyclerView list = archive.findViewById(R.id.recyclerView);
        waitUntil("the archived order", () -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(rowText(list, 0).startsWith("PO-0008\n"));

        // its long press: the fourth action unarchives, after a confirmation
        assertTrue(row(list, 0).performLongClick());
        // In the archive's menu, index 3 is the fourth entry.
        pick(3);
        Dialog unarchive = dialog();
        ((AlertDialog) unarchive).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the order back", () -> !stored(() -> Navigator.orders(context()).getOrderById(archived.getPurchaseOrderId())).isArchived());
        waitUntil("the archive empty", () -> list.getAdapter().getItemCount() == 0);
        // With no archived orders left, the empty-state layout shows.
        assertEquals(View.VISIBLE, archive.findViewById(R.id.includeEmptyLayout).getVisibility());

        archive.finish();
        idle();
        // Home gets the finished archive's result before the Purchases tab is shown again and
        // lists both orders.
        returnResult(home, archiveIntent, archive);
        click(home, R.id.tabPurchases);
        waitUntil("both orders listed again", () -> purchases.getAdapter().getItemCount() == 2);
    }

    /** Picks an entry of the option list on screen. */
    private static void pick(int index) {
        ListView options = ((AlertDialog) dialog()).getListView();
        // Builds the row view for the index and clicks it as a tap would. Both the position and
        // the id are the index.
        options.performItemClick(options.getAdapter().getView(index, null, options), index, index);
        idle();
    }

    private static Business business(long id, String name) {
        CurrencyInfo dollars = new CurrencyInfo("United States", "US", "USD", "$", 0, 0, 2, "dd/MM/yyyy", "###,##0.00");
        // The same record is built twice: first with id 0 for insertion, then with the id the
        // database returned.
        return new Business(id, dollars, new LanguageInfo("en", "English"), name, "", "", "", "", "", "PO00000", null, true, 7,
                new Template(), true, 1000L, 1000L, "", "", BusinessMode.NORMAL);
    }

    private static Business storeBusiness(String name) {
        // The returned Business is rebuilt with the inserted id, not read back from storage.
        long id = stored(() -> database().businessLoader().insertBlocking(business(0L, name)));
        return business(id, name);
    }

    private static PurchaseOrder storeOrder(Business business, String number) {
        PurchaseOrder order = new PurchaseOrder();
        order.setBusinessInfo(business);
        order.getPurchaseOrderInfo().setNumber(number);
        Vendor vendor = new Vendor();
        vendor.setVendorName("Northwind Supplies");
        order.setVendorInfo(vendor);
        order.setTotalAmount(new BigDecimal("12.00"));
        order.getUUID();
        // saveOrder's stored id is set on the in-memory order, so later lookups by that id find
        // the stored row.
        order.setPurchaseOrderId(stored(() -> Navigator.saveOrder(context(), order)));
        return order;
    }
}
