/*
 * Robolectric tests for the dashboard's figures. Orders are seeded through Navigator.saveOrder
 * with chosen status, order date, delivery date, total, vendor and optional currency, then the
 * dashboard is opened from the home screen's More tab. Each figure is checked as the text of its
 * view with waitText, because the numbers appear after loading. The worked numbers show the rules
 * the screen keeps: pending orders whose delivery date has passed are delayed, in-progress is
 * pending less delayed, the period filter narrows by order date, and the currency filter shows
 * only orders in the chosen currency.
 */
package com.galvenix.purchaseorderapp.dashboard;

import static com.galvenix.purchaseorderapp.AppTestSupport.choose;
import static com.galvenix.purchaseorderapp.AppTestSupport.business;
import static com.galvenix.purchaseorderapp.AppTestSupport.symbol;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitText;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BusinessManager;
import unnamed.Navigator;

/** The dashboard's counts and totals, its period and currency filters and the delayed rule. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Runs before each test so the database and billing start-up have settled before any screen is
     * opened.
     */
    @Before
    public void storeAnswered() {
        // This test's database is opened first, with this test's application: view models that
        // androidx builds with an earlier test's application then reach the same one.
        database();
        idle(); // the billing client's start-up refresh of an empty store
    }

    /** The next test's application starts with its own settings and database. */
    @After
    public void forgetSingletons() {
        AppTestSupport.forgetApp();
    }

    /**
     * Total is 100 + 250.50 + 300 + 50 = 700.50 across three distinct vendors. Pending is PO-1 and
     * PO-2, 350.50. PO-1's delivery date passed 3 days ago, so it is the one delayed order, and
     * in-progress is PO-2 alone at 250.50.
     */
    @Test
    public void dashboardCountsOrdersByStatusAndTotalsThem() {
        MainActivity home = onboard();
        // The business currency symbol is read at run time, so the expected amounts do not depend
        // on the test device's locale.
        String $ = symbol();
        saveOrder("PO-1", PurchaseOrderStatus.PENDING, daysFromToday(-10), daysFromToday(-3), "100.00", "Acme", null);
        saveOrder("PO-2", PurchaseOrderStatus.PENDING, daysFromToday(-5), daysFromToday(2), "250.50", "Acme", null);
        saveOrder("PO-3", PurchaseOrderStatus.COMPLETED, daysFromToday(-4), daysFromToday(-1), "300.00", "Globex", null);
        saveOrder("PO-4", PurchaseOrderStatus.CANCELLED, daysFromToday(-2), daysFromToday(5), "50.00", "Initech", null);

        DashboardActivity dashboard = openDashboard(home);
        waitText(dashboard, R.id.tvTotalPOAmount, $ + "700.50");
        waitText(dashboard, R.id.tvAllOrdersCount, "4");
        waitText(dashboard, R.id.tvTotalVendor, "3");
        waitText(dashboard, R.id.tvPendingOrderCount, "2");
        waitText(dashboard, R.id.tvTotalPending, $ + "350.50");
        waitText(dashboard, R.id.tvInProgressOrderCount, "1");
        waitText(dashboard, R.id.tvTotalInProgress, $ + "250.50");
        waitText(dashboard, R.id.tvDelayedPOCount, "1");
        waitText(dashboard, R.id.tvCompletedOrderCount, "1");
        waitText(dashboard, R.id.tvTotalCompleted, $ + "300.00");
        waitText(dashboard, R.id.tvCancelledOrderCount, "1");
        waitText(dashboard, R.id.tvTotalCancelled, $ + "50.00");
    }

    @Test
    public void periodAndCurrencyNarrowTheFigures() {
        MainActivity home = onboard();
        String $ = symbol();
        // PO-1 falls within the last 7 days, PO-2 within the last 30, PO-3 is 400 days old, and
        // PO-4 is recent but in euros.
        saveOrder("PO-1", PurchaseOrderStatus.COMPLETED, daysFromToday(-3), daysFromToday(4), "10.00", "Acme", null);
        saveOrder("PO-2", PurchaseOrderStatus.COMPLETED, daysFromToday(-20), daysFromToday(-13), "20.00", "Acme", null);
        saveOrder("PO-3", PurchaseOrderStatus.PENDING, daysFromToday(-400), daysFromToday(-393), "40.00", "Globex", null);
        CurrencyInfo euro = new CurrencyInfo("Germany", "DE", "EUR", "€", 1, 0, 2, "dd.MM.yyyy",
                "###,###,###,###,###,###,###,###,##0");
        saveOrder("PO-4", PurchaseOrderStatus.PENDING, daysFromToday(-1), daysFromToday(6), "1234.50", "Initech", euro);

        DashboardActivity dashboard = openDashboard(home);
        // All time in the business currency by default.
        AutoCompleteTextView period = dashboard.findViewById(R.id.tvDashboardDays);
        assertEquals(dashboard.getString(R.string.text_all_time), period.getText().toString());
        // With no filter the euro order is left out, so the figures are 3 orders for 10 + 20 + 40
        // = 70.00 in the business currency.
        waitText(dashboard, R.id.tvAllOrdersCount, "3");
        waitText(dashboard, R.id.tvTotalPOAmount, $ + "70.00");

        String[] periods = dashboard.getResources().getStringArray(R.array.report_days);
        // Last 7 days, last 30 days, this year (the order of 400 days ago is in none of them).
        choose(period, 1);
        waitText(dashboard, R.id.tvAllOrdersCount, "1");
        waitText(dashboard, R.id.tvTotalPOAmount, $ + "10.00");
        // Choosing list item 1 shows the first entry of report_days as the field's text.
        assertEquals(periods[0], period.getText().toString());
        choose(period, 2);
        // Within 30 days, PO-1 and PO-2 remain, both completed (10 + 20 = 30.00), so no pending
        // order is left.
        waitText(dashboard, R.id.tvAllOrdersCount, "2");
        waitText(dashboard, R.id.tvTotalCompleted, $ + "30.00");
        waitText(dashboard, R.id.tvPendingOrderCount, "0");
        choose(period, 0);
        waitText(dashboard, R.id.tvAllOrdersCount, "3");
        // Index 0 brings back all three; PO-3 is pending with its delivery 393 days past, so it is
        // the one delayed order.
        waitText(dashboard, R.id.tvDelayedPOCount, "1");

        // The currency list holds the business currency and the currencies of its orders.
        AutoCompleteTextView currency = dashboard.findViewById(R.id.tvCurrencyCode);
        ListAdapter codes = currency.getAdapter();
        int euroIndex = -1;
        for (int i = 0; i < codes.getCount(); i++) {
            if ("EUR".equals(String.valueOf(codes.getItem(i)))) euroIndex = i;
        }
        assertTrue(euroIndex >= 0);
        // Exactly two codes are offered: the business currency and EUR, taken from PO-4.
        assertEquals(2, codes.getCount());
        choose(currency, euroIndex);
        // Under EUR only PO-4 counts. It is pending with delivery in 6 days, so it is in progress
        // and not delayed, and its total is shown with the euro symbol and comma grouping.
        waitText(dashboard, R.id.tvTotalPOAmount, "€1,234.50");
        waitText(dashboard, R.id.tvAllOrdersCount, "1");
        waitText(dashboard, R.id.tvInProgressOrderCount, "1");
        waitText(dashboard, R.id.tvDelayedPOCount, "0");
        waitText(dashboard, R.id.tvCompletedOrderCount, "0");
    }

    @Test
    public void onlyPendingOrdersPastTheirDeliveryDateAreDelayed() {
        MainActivity home = onboard();
        String $ = symbol();
        // Delayed: pending, delivery yesterday and a week ago.
        saveOrder("PO-1", PurchaseOrderStatus.PENDING, daysFromToday(-8), daysFromToday(-1), "1.00", "Acme", null);
        saveOrder("PO-2", PurchaseOrderStatus.PENDING, daysFromToday(-14), daysFromToday(-7), "2.00", "Acme", null);
        // Not delayed: due today, due later, no delivery date, or no longer pending.
        saveOrder("PO-3", PurchaseOrderStatus.PENDING, daysFromToday(-7), daysFromToday(0), "4.00", "Acme", null);
        saveOrder("PO-4", PurchaseOrderStatus.PENDING, daysFromToday(-1), daysFromToday(6), "8.00", "Acme", null);
        saveOrder("PO-5", PurchaseOrderStatus.PENDING, daysFromToday(-1), 0L, "16.00", "Acme", null);
        saveOrder("PO-6", PurchaseOrderStatus.COMPLETED, daysFromToday(-9), daysFromToday(-2), "32.00", "Acme", null);
        saveOrder("PO-7", PurchaseOrderStatus.CANCELLED, daysFromToday(-9), daysFromToday(-2), "64.00", "Acme", null);

        DashboardActivity dashboard = openDashboard(home);
        // Total 1 + 2 + 4 + 8 + 16 + 32 + 64 = 127.00. Pending is PO-1 to PO-5, 31.00. Only PO-1
        // and PO-2 are delayed, since a delivery due today does not count. That leaves 4 + 8 + 16
        // = 28.00 in progress over three orders.
        waitText(dashboard, R.id.tvTotalPOAmount, $ + "127.00");
        waitText(dashboard, R.id.tvDelayedPOCount, "2");
        waitText(dashboard, R.id.tvPendingOrderCount, "5");
        waitText(dashboard, R.id.tvTotalPending, $ + "31.00");
        waitText(dashboard, R.id.tvInProgressOrderCount, "3");
        waitText(dashboard, R.id.tvTotalInProgress, $ + "28.00");
    }

    // ---- helpers ----

    /** The first order saved by the order form stores the business it was made for and selects it. */
    static void storeBusinessOnFirstOrder() {
        Business business = business();
        // The business is inserted and selected only when its id is not stored yet, so repeated
        // saveOrder calls insert it once.
        if (database().businessLoader().getByIdBlocking(business.getBusinessId()) == null) {
            database().businessLoader().insertBlocking(business);
            new BusinessManager((android.app.Application) context()).saveSelectedBusinessId(business);
        }
    }

    static DashboardActivity openDashboard(MainActivity home) {
        // Switching to the More tab shows the dashboard card after a moment, so the test waits
        // until it is present and shown before clicking it.
        click(home, R.id.tabMore);
        waitUntil("the More tab", () -> home.findViewById(R.id.cardDashboard) != null && home.findViewById(R.id.cardDashboard).isShown());
        click(home, R.id.cardDashboard);
        DashboardActivity dashboard = follow(home, DashboardActivity.class);
        // Returns only once the dashboard's filter exists, so the period and currency pickers and
        // the figures tied to them are ready.
        waitUntil("the dashboard filter", () -> dashboard.filter != null);
        return dashboard;
    }

    /**
     * Returns local midnight shifted by whole days; for example -1 gives yesterday at 00:00 and 0
     * gives today at 00:00. That keeps "due today" apart from "past due" regardless of when the
     * test runs.
     */
    static long daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTimeInMillis();
    }

    /** Saves an order of the business (in another currency when given) as the order form's save does. */
    static void saveOrder(String number, PurchaseOrderStatus status, long orderDate, long deliveryDate, String total,
            String vendor, CurrencyInfo currency) {
        // The whole save runs inside stored, including the first-order business insert, so the
        // business exists before the order that refers to it.
        stored(() -> {
            storeBusinessOnFirstOrder();
            Business business = business();
            // A given currency replaces the business's currency on this order, which is how PO-4
            // becomes a euro order.
            if (currency != null) {
                business.setCurrencyInfo(currency);
            }
            PurchaseOrder order = new PurchaseOrder();
            order.setBusinessInfo(business);
            order.getPurchaseOrderInfo().setNumber(number);
            order.getPurchaseOrderInfo().setOrderDate(orderDate);
            order.getPurchaseOrderInfo().setDeliveryDate(deliveryDate);
            order.getVendorInfo().setVendorName(vendor);
            Item item = new Item();
            item.setItemId(1L);
            item.setItemName("Widget");
            // A single item whose price, amount, subtotal and total all equal the given figure, so
            // each order adds exactly that amount to the dashboard's totals.
            item.setItemPrice(new BigDecimal(total));
            item.setItemAmount(new BigDecimal(total));
            order.getItems().add(item);
            order.setSubTotalAmount(new BigDecimal(total));
            order.setTotalAmount(new BigDecimal(total));
            order.setPurchaseOrderStatus(status);
            return Navigator.saveOrder(context(), order);
        });
    }
}
