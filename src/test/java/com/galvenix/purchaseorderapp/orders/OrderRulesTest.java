/*
 * Checks the order screen's rules under Robolectric: a number must be non-blank and unused within
 * its own business, a copy becomes a new pending order with the next number, and a free user's
 * fourth order goes to the upgrade screen. Orders and businesses are seeded directly through
 * Navigator and the business loader using the helpers at the end of the file. The tests then drive
 * the screens and read the database back. A screen started by another is captured with started,
 * entered with follow, and answered with returnResult, in that order. The preferences hold the
 * selected business id and the free-order counter, and the assertions read both.
 */
package com.galvenix.purchaseorderapp.orders;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.orders.OrderScreens.awaitStarted;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.orders.OrderScreens.newOrder;
import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderInfoActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.Navigator;

/** The rules the order screen rests on: the number check, the copy, the free limit. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /** The next test's application starts with its own settings and database. */
    @After
    public void forgetSingletons() {
        AppTestSupport.forgetApp();
    }

    @Test
    public void theNumberMustBeGivenAndFreeInItsBusiness() {
        // Business 1 already uses PO00001 and business 2 uses PO-3001, two numbers of different
        // shapes.
        storeOrder(1L, "PO00001", PurchaseOrderStatus.PENDING);
        storeOrder(2L, "PO-3001", PurchaseOrderStatus.PENDING);

        // A new order takes the next number its business has not used yet.
        CreatePurchaseOrderActivity order = start(CreatePurchaseOrderActivity.class, new Intent(context(), CreatePurchaseOrderActivity.class));
        // PO00001 is taken in business 1, so the new order is given PO00002. contentEquals
        // compares against the CharSequence the TextView holds.
        waitUntil("the order's number", () -> "PO00002".contentEquals(order.binding.tvPONumber.getText()));

        click(order, R.id.cardOrderDetail);
        Intent infoIntent = started(order);
        CreatePurchaseOrderInfoActivity info = follow(order, CreatePurchaseOrderInfoActivity.class);
        EditText number = info.findViewById(R.id.etPONumber);
        assertEquals("PO00002", number.getText().toString());

        // A number made only of blanks counts as missing. The error is set at once, so no wait is
        // needed, and the info screen stays open.
        type(info, R.id.etPONumber, "   ");
        menu(info, R.id.action_save);
        assertEquals(context().getString(R.string.text_enter_po_number), String.valueOf(number.getError()));
        assertFalse(info.isFinishing());

        // The check for a number already in use completes later, so the test waits for the error
        // text before asserting.
        type(info, R.id.etPONumber, "PO00001");
        menu(info, R.id.action_save);
        waitUntil("the number refused", () -> number.getError() != null
                && number.getError().toString().equals(context().getString(R.string.text_number_exists)));
        assertEquals(context().getString(R.string.text_number_exists), number.getError().toString());
        assertFalse(info.isFinishing());

        // another business's number is free here; blanks around it are dropped
        type(info, R.id.etPONumber, " PO-3001 ");
        // PO-3001 belongs only to business 2, so it is accepted here and kept with the surrounding
        // blanks removed.
        menu(info, R.id.action_save);
        waitUntil("the number taken", info::isFinishing);
        returnResult(order, infoIntent, info);
        assertEquals("PO-3001", order.binding.tvPONumber.getText().toString());
        // Saving records the number under business 1 and makes it that business's last number.
        click(order, R.id.btnSaveOrder);
        waitUntil("the order saved", order::isFinishing);
        assertTrue(stored(() -> Navigator.orders(context()).isNumberExists(1L, "PO-3001")));
        assertEquals("PO-3001", stored(() -> database().businessLoader().getByIdBlocking(1L)).getLastPurchaseOrderNumber());

        // An edited order keeps its own number.
        PurchaseOrder first = stored(() -> Navigator.orders(context()).getAllBlocking()).stream()
                .filter(o -> o.getPurchaseOrderInfo().getNumber().equals("PO00001")).findFirst().get();
        CreatePurchaseOrderActivity edit = start(CreatePurchaseOrderActivity.class,
                new Intent(context(), CreatePurchaseOrderActivity.class).putExtra("purchase_order", first));
        waitUntil("the order's number", () -> "PO00001".contentEquals(edit.binding.tvPONumber.getText()));
        click(edit, R.id.cardOrderDetail);
        Intent editInfoIntent = started(edit);
        CreatePurchaseOrderInfoActivity editInfo = follow(edit, CreatePurchaseOrderInfoActivity.class);
        // Saving with the number unchanged finishes at once: an order's own number does not count
        // as taken.
        menu(editInfo, R.id.action_save);
        assertTrue(editInfo.isFinishing());
        returnResult(edit, editInfoIntent, editInfo);
        assertEquals("PO00001", edit.binding.tvPONumber.getText().toString());
    }

    @Test
    public void aCopyIsANewPendingOrderWithTheNextNumberAndItsOwnUuid() {
        MainActivity home = onboard();
        // Stores a business whose last number is PO-0099, makes it the selected one through the
        // preference, and then tells home that data changed.
        Business business = storeBusiness("Main Street Supply", "PO-0099");
        prefs().edit().putLong("selected_business_id", business.getBusinessId()).apply();
        // The COMPLETED status gives the original an export count of 2, which the copy must not
        // take over.
        PurchaseOrder original = storeOrder(business, "PO-0099", PurchaseOrderStatus.COMPLETED);
        home.notifyChangeListeners();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil("the order listed", () -> list.getAdapter().getItemCount() == 1);

        // the row's long press offers the order's actions; the fourth is "duplicate"
        assertTrue(row(list, 0).performLongClick());
        pick(3);
        Intent copyIntent = awaitStarted(home, "the copy");
        CreatePurchaseOrderActivity copy = follow(home, CreatePurchaseOrderActivity.class);
        assertTrue(copyIntent.getBooleanExtra("copy_request", false));
        // Worked example: after PO-0099 comes PO-0100, with the prefix and the four-digit width
        // kept.
        waitUntil("the copy's number", () -> "PO-0100".contentEquals(copy.binding.tvPONumber.getText()));
        // The status starts as pending, while the vendor and the 75.00 total are carried over from
        // the original.
        assertEquals(context().getString(R.string.text_pending), copy.binding.tvPOStatus.getText().toString());
        assertEquals("Northwind Supplies", copy.binding.tvVendorDetail.getText().toString());
        assertEquals("75.00", copy.binding.tvTotalAmount.getText().toString());
        click(copy, R.id.btnSaveOrder);
        waitUntil("the copy saved", copy::isFinishing);

        List<PurchaseOrder> orders = stored(() -> Navigator.orders(context()).getAllBlocking());
        assertEquals(2, orders.size());
        // The stored order is not assumed. The original is identified by its id, and the copy is
        // the other order.
        PurchaseOrder kept = orders.get(0).getPurchaseOrderId() == original.getPurchaseOrderId() ? orders.get(0) : orders.get(1);
        PurchaseOrder copied = kept == orders.get(0) ? orders.get(1) : orders.get(0);
        assertEquals("PO-0100", copied.getPurchaseOrderInfo().getNumber());
        assertNotEquals(original.getUUID(), copied.getUUID());
        assertEquals(PurchaseOrderStatus.PENDING, copied.getPurchaseOrderStatus());
        assertEquals(0, copied.getExportCount());
        assertFalse(copied.isArchived());
        assertEquals(business.getBusinessId(), copied.getBusinessInfo().getBusinessId());
        assertEquals(1, copied.getItems().size());
        assertEquals("Copper wire", copied.getItems().get(0).getItemName());
        // The copy takes a new order date, which differs from the original's fixed one.
        assertNotEquals(original.getPurchaseOrderInfo().getOrderDate(), copied.getPurchaseOrderInfo().getOrderDate());
        // the original stays as it was
        assertEquals("PO-0099", kept.getPurchaseOrderInfo().getNumber());
        assertEquals(original.getUUID(), kept.getUUID());
        assertEquals(PurchaseOrderStatus.COMPLETED, kept.getPurchaseOrderStatus());
        assertEquals(2, kept.getExportCount());
        // The business's last number moved on to the copy's number.
        assertEquals("PO-0100", stored(() -> database().businessLoader().getByIdBlocking(business.getBusinessId())).getLastPurchaseOrderNumber());
        // Only the copy counted against the free allowance. The seeded original, stored through
        // Navigator directly, did not.
        assertEquals(1, prefs().getInt("free_orders_created", 0));
    }

    @Test
    public void ordersSavedRightAfterOnboardingShareOneBusinessAndAFourthNeedsPremium() {
        MainActivity home = onboard();
        // Right after onboarding, no business row exists yet.
        assertEquals(0, stored(() -> database().businessLoader().getAllBlocking()).size());

        // the first order, numbered by the user
        CreatePurchaseOrderActivity first = newOrder(home);
        assertEquals("PO00001", first.binding.tvPONumber.getText().toString());
        click(first, R.id.cardOrderDetail);
        Intent infoIntent = started(first);
        CreatePurchaseOrderInfoActivity info = follow(first, CreatePurchaseOrderInfoActivity.class);
        type(info, R.id.etPONumber, "PO-500");
        menu(info, R.id.action_save);
        waitUntil("the number taken", info::isFinishing);
        returnResult(first, infoIntent, info);
        saveAndLeave(first);

        // Its business is stored and is the current one, so the next orders go on from its number.
        List<Business> businesses = stored(() -> database().businessLoader().getAllBlocking());
        assertEquals(1, businesses.size());
        assertEquals(businesses.get(0).getBusinessId(), prefs().getLong("selected_business_id", 0L));
        // Numbering continues from the user's PO-500, giving PO-501 and then PO-502.
        for (String expected : new String[]{"PO-501", "PO-502"}) {
            CreatePurchaseOrderActivity next = newOrder(home);
            assertEquals(expected, next.binding.tvPONumber.getText().toString());
            saveAndLeave(next);
        }
        // The later orders reused the stored business instead of adding another.
        assertEquals(1, stored(() -> database().businessLoader().getAllBlocking()).size());
        for (PurchaseOrder saved : stored(() -> Navigator.orders(context()).getAllBlocking())) {
            assertEquals(businesses.get(0).getBusinessId(), saved.getBusinessInfo().getBusinessId());
        }
        // Three saved orders use up the free allowance.
        assertEquals(3, prefs().getInt("free_orders_created", 0));

        // the fourth new order: the upgrade screen instead
        Application app = home.getApplication();
        // The application's queue is cleared, so the only intents afterwards come from "new". The
        // second read being null shows that no order screen was started as well.
        Shadows.shadowOf(app).clearNextStartedActivities();
        click(home, R.id.btnNew);
        Intent upgrade = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", upgrade);
        assertEquals(UpgradeToPremiumActivity.class.getName(), upgrade.getComponent().getClassName());
        assertNull("an order screen too", Shadows.shadowOf(app).getNextStartedActivity());

        // and a copy from the order's screen too
        PurchaseOrder any = stored(() -> Navigator.orders(context()).getAllBlocking()).get(0);
        Intent open = new Intent(context(), PurchaseOrderDetailActivity.class);
        unnamed.PurchaseOrderHelper.putOrder(open, any, context());
        PurchaseOrderDetailActivity detail = start(PurchaseOrderDetailActivity.class, open);
        // A click listener on the duplicate button means the detail screen has finished setting
        // up.
        waitUntil("the order screen", () -> detail.findViewById(R.id.btnDuplicate).hasOnClickListeners());
        click(detail, R.id.btnDuplicate);
        Intent fromDetail = awaitStarted(detail, "the upgrade screen");
        assertEquals(UpgradeToPremiumActivity.class.getName(), fromDetail.getComponent().getClassName());
        // Still three orders, so the refused copy stored nothing.
        assertEquals(3, stored(() -> Navigator.orders(context()).getAllBlocking()).size());
    }

    /** Saves the order on screen, which then opens the order's own screen and closes. */
    private static void saveAndLeave(CreatePurchaseOrderActivity order) {
        // Saving finishes the screen and starts the order's detail screen. idle then runs the
        // pending main-thread work before the next step.
        click(order, R.id.btnSaveOrder);
        waitUntil("the order saved", order::isFinishing);
        assertEquals(PurchaseOrderDetailActivity.class.getName(), started(order).getComponent().getClassName());
        idle();
    }

    /** Picks an entry of the option list on screen. */
    private static void pick(int index) {
        // Builds the row's view from the adapter and passes it, with index as both position and
        // id, to performItemClick the way a tap would. idle then runs the handlers.
        ListView options = ((AlertDialog) dialog()).getListView();
        options.performItemClick(options.getAdapter().getView(index, null, options), index, index);
        idle();
    }

    /**
     * Builds a business in US dollars and English with the given id, name and last number. The
     * other constructor arguments are fixed.
     */
    private static Business business(long id, String name, String lastNumber) {
        CurrencyInfo dollars = new CurrencyInfo("United States", "US", "USD", "$", 0, 0, 2, "dd/MM/yyyy", "###,##0.00");
        return new Business(id, dollars, new LanguageInfo("en", "English"), name, "", "", "", "", "", lastNumber, null, true, 7,
                new Template(), true, 1000L, 1000L, "", "", BusinessMode.NORMAL);
    }

    private static Business storeBusiness(String name, String lastNumber) {
        // The business is inserted with id 0, and the returned object is a fresh one carrying the
        // id the insert gave back.
        long id = stored(() -> database().businessLoader().insertBlocking(business(0L, name, lastNumber)));
        return business(id, name, lastNumber);
    }

    private static PurchaseOrder storeOrder(long businessId, String number, PurchaseOrderStatus status) {
        // Wraps the id in a business with an empty name and PO00000 as its last number.
        return storeOrder(business(businessId, "", "PO00000"), number, status);
    }

    /** An order as the order screen stores one: a vendor, one line of 3 x 25.00, from 2021. */
    private static PurchaseOrder storeOrder(Business business, String number, PurchaseOrderStatus status) {
        PurchaseOrder order = new PurchaseOrder();
        order.setBusinessInfo(business);
        order.getPurchaseOrderInfo().setNumber(number);
        // A fixed date, so the copy test can tell the copy's new date apart from it.
        order.getPurchaseOrderInfo().setOrderDate(1609459200000L);
        Vendor vendor = new Vendor();
        vendor.setVendorName("Northwind Supplies");
        order.setVendorInfo(vendor);
        Item item = new Item();
        item.setItemName("Copper wire");
        item.setItemQuantity(new BigDecimal("3"));
        item.setItemPrice(new BigDecimal("25.00"));
        item.setItemAmount(new BigDecimal("75.00"));
        order.getItems().add(item);
        order.setSubTotalAmount(new BigDecimal("75.00"));
        order.setTotalAmount(new BigDecimal("75.00"));
        order.setPurchaseOrderStatus(status);
        // Only a completed order gets an export count of 2, and the copy test checks that the
        // original keeps it.
        order.setExportCount(status == PurchaseOrderStatus.COMPLETED ? 2 : 0);
        // Called before saving. The copy test compares the stored original's UUID against this
        // object's value.
        order.getUUID();
        // The id returned by the save is set on the object, so the copy test can tell the original
        // from the copy.
        order.setPurchaseOrderId(stored(() -> Navigator.saveOrder(context(), order)));
        return order;
    }
}
