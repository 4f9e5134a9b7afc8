/*
 * Stores purchase orders through the same save call, DAO and repositories the screens use, then
 * reads them back through every reader to check that they map the same rows. It also checks that
 * lists filter and sort correctly, that order numbers and unit codes are unique per business, and
 * that dashboard and report sums come out right. Blocking DAO calls go to one background thread
 * through io(). Suspend functions are driven from Java by await(), which hands each lambda's
 * continuation to the Kotlin call as its last argument. Every order is built by order(), so orders
 * differ only in business, number, status, total, order date and currency, with delivery always
 * thirty days after the order date. The assertions count rows as if each test began with no
 * orders, and the After method discards the app through AppTestSupport.forgetApp.
 */
package com.galvenix.purchaseorderapp.data;

import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment;
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BusinessViewModel2;
import unnamed.DashboardRepository;
import unnamed.DashboardTotalLambda;
import unnamed.DashboardViewModel;
import unnamed.LiveData;
import unnamed.Navigator;
import unnamed.ObservableValue;
import unnamed.OrderTotalsCalculator;
import unnamed.Pair2;
import unnamed.PurchaseOrderDao;
import unnamed.PurchaseOrderRepository;
import unnamed.ReportCalculator;
import unnamed.ReportSummary;
import unnamed.ReportViewModel;

/** Orders, units and sums kept in the app database, through the repositories the screens use. */
@RunWith(RobolectricTestRunner.class)
public class OrderStorageTest {
    /**
     * Milliseconds in one day; it puts the delivery date thirty days after the order date, and
     * because it is a long, 30 times it stays a long with no int overflow.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * A single worker thread runs blocking calls in the order they were submitted and never on the
     * test's own thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void closeDatabase() {
        // The worker is stopped before the app is forgotten, so no queued DAO call runs after
        // that.
        io.shutdownNow();
        AppTestSupport.forgetApp();
    }

    @Test
    public void orderWithItemsTaxesAndNotesIsSavedAndReadBackWhole() throws Exception {
        PurchaseOrder order = order(1, "PO00007", PurchaseOrderStatus.PENDING, "1234.50", day(-3), "USD");
        // Item amounts are price times quantity: 0.25 × 400 gives 100.00 and 19.99 × 2.5 gives
        // 49.975.
        order.setItems(new ArrayList<>(Arrays.asList(
                item(11, "Steel bolts", "0.25", "400", "pcs", "10"),
                item(12, "Paint, white", "19.99", "2.5", "l", "0"))));
        order.setTaxList(new ArrayList<>(Arrays.asList(
                new Tax(3, 1, true, "VAT", "VAT 20%", "VAT", new BigDecimal("20.00"), 100L, 200L),
                new Tax(4, 1, true, "Eco", "Eco fee", "Eco", new BigDecimal("1.5"), 100L, 100L))));
        order.setNoteList(new ArrayList<>(Arrays.asList(new Notes(5, 1, true, "Pay by bank transfer", 100L, 300L))));
        order.setTermsConditionsList(new ArrayList<>(Arrays.asList(new TermsConditions(6, 1, true, "Net 30", 100L, 100L))));
        // These totals are set directly and are not derived from the lines; the test checks that
        // they survive storage, not that they add up.
        order.setSubTotalAmount(new BigDecimal("1029.98"));
        order.setTotalTaxAmount(new BigDecimal("204.52"));
        order.setTotalShippingAmount(new BigDecimal("15"));
        order.setTotalDiscountAmount(new BigDecimal("15.00"));
        order.setDiscount(new Discount(new BigDecimal("15"), DiscountType.FLAT));
        order.setRecipientInfo(new Recipient(8, 1, "Dock 4", "dock@example.com", "555-0100", "1 Quay St", "Harbour", "Ring first", false));
        order.setSignature(new Signature(9, 1, new byte[] {1, 2, 3, 4}, false, 500L));
        order.setClientInfo(new Client());
        order.setAttachments(new ArrayList<>(Arrays.asList(new Attachment("content://files/spec.pdf", "spec.pdf"))));
        // The UUID is assigned before saving, so the order compared below already holds the UUID
        // that is stored.
        order.assignUUID();

        // The save returns the new row id; putting it back into the order lets the whole object
        // equal what the readers return.
        long id = io(() -> Navigator.saveOrder(context(), order));
        order.setPurchaseOrderId(id);
        PurchaseOrderRepository repository = new PurchaseOrderRepository((Application) context());
        // Each reader below must produce an object equal to the saved one: by id, the list for
        // business 1, the DAO's last order, the status and currency reader, and the dashboard
        // reader.
        assertEquals(order, await((scope, c) -> repository.getOrder(id, c)));
        List<PurchaseOrder> listed = await((scope, c) -> repository.getOrders(1, null, false, PurchaseOrderSortOption.ORDER_DATE_DESC, c));
        assertEquals(Arrays.asList(order), listed);
        assertEquals(order, io(() -> repository.dao.getLastOrder(1)));
        // The dashboard's and the reports' readers map the same row.
        assertEquals(Arrays.asList(order), await((s, c) -> repository.dao.getOrdersByStatus(1, PurchaseOrderStatus.PENDING, "USD", null, null, c)));
        assertEquals(Arrays.asList(order), await((s, c) -> new DashboardRepository((Application) context()).orders(1, "USD", null, null, c)));

        // Saving the edited order rewrites its row instead of adding one.
        order.setPurchaseOrderStatus(PurchaseOrderStatus.COMPLETED);
        // Dropping the second item means equality below holds only if the resave also replaces the
        // stored lines, not only the order row.
        order.getItems().remove(1);
        // The second save must return the first save's id.
        assertEquals(id, (long) io(() -> Navigator.saveOrder(context(), order)));
        assertEquals(Arrays.asList(order), await((scope, c) -> repository.getOrders(1, null, false, PurchaseOrderSortOption.NUMBER_ASC, c)));
    }

    @Test
    public void listFiltersByStatusAndArchiveInEverySortOrder() throws Exception {
        long a = save(order(1, "PO00002", PurchaseOrderStatus.PENDING, "100.00", day(-5), "USD"));
        long b = save(order(1, "PO00010", PurchaseOrderStatus.COMPLETED, "9.50", day(-1), "USD"));
        long c = save(order(1, "PO00003", PurchaseOrderStatus.CANCELLED, "25.00", day(-9), "USD"));
        long d = save(order(1, "PO00004", PurchaseOrderStatus.PENDING, "2000", day(-2), "USD"));
        long archived = save(order(1, "PO00001", PurchaseOrderStatus.PENDING, "50", day(-7), "USD"));
        save(order(2, "PO00005", PurchaseOrderStatus.PENDING, "70", day(-3), "USD"));
        PurchaseOrderDao dao = database().purchaseOrderDao();
        // Archiving removes this order from every non-archived list below and makes it the only
        // one listed with archived true.
        io(() -> dao.setArchived(archived, true, day(0)));

        assertEquals(ids(b, d, a, c), list(null, false, PurchaseOrderSortOption.ORDER_DATE_DESC));
        assertEquals(ids(c, a, d, b), list(null, false, PurchaseOrderSortOption.ORDER_DATE_ASC));
        assertEquals(ids(a, c, d, b), list(null, false, PurchaseOrderSortOption.NUMBER_ASC));
        assertEquals(ids(b, d, c, a), list(null, false, PurchaseOrderSortOption.NUMBER_DESC));
        assertEquals(ids(b, c, a, d), list(null, false, PurchaseOrderSortOption.TOTAL_AMOUNT_ASC));
        assertEquals(ids(d, a, c, b), list(null, false, PurchaseOrderSortOption.TOTAL_AMOUNT_DESC));

        assertEquals(ids(d, a), list(PurchaseOrderStatus.PENDING, false, PurchaseOrderSortOption.ORDER_DATE_DESC));
        assertEquals(ids(b), list(PurchaseOrderStatus.COMPLETED, false, PurchaseOrderSortOption.ORDER_DATE_DESC));
        assertEquals(ids(c), list(PurchaseOrderStatus.CANCELLED, false, PurchaseOrderSortOption.TOTAL_AMOUNT_ASC));
        assertEquals(ids(archived), list(null, true, PurchaseOrderSortOption.ORDER_DATE_DESC));
        // Status and archive filters combine: the only archived order is pending, so the list of
        // completed archived orders is empty.
        assertEquals(ids(), list(PurchaseOrderStatus.COMPLETED, true, PurchaseOrderSortOption.ORDER_DATE_DESC));
        assertEquals(1, (int) io(() -> dao.countArchived(1)));

        // Taking it out of the archive brings it back to the list.
        io(() -> dao.setArchived(archived, false, 0L));
        // Back among the pending orders, it sorts first by total: 50 before 100.00 and 2000.
        assertEquals(ids(archived, a, d), list(PurchaseOrderStatus.PENDING, false, PurchaseOrderSortOption.TOTAL_AMOUNT_ASC));
        assertEquals(ids(), list(null, true, PurchaseOrderSortOption.ORDER_DATE_DESC));
    }

    @Test
    public void orderNumbersAndUnitCodesAreUniquePerBusiness() throws Exception {
        save(order(1, "PO00001", PurchaseOrderStatus.PENDING, "1", day(0), "USD"));
        save(order(1, "PO00002", PurchaseOrderStatus.PENDING, "1", day(0), "USD"));
        PurchaseOrderDao dao = database().purchaseOrderDao();
        assertTrue(io(() -> dao.isNumberExists(1, "PO00002")));
        assertFalse(io(() -> dao.isNumberExists(2, "PO00002")));
        assertFalse(io(() -> dao.isNumberExists(1, "PO00003")));
        // The next number skips those already taken by the business.
        assertEquals("PO00003", io(() -> Navigator.findFreeNumber(context(), 1, "PO00000")));
        // Business 2 has no orders, so the first number after PO00000 is already free.
        assertEquals("PO00001", io(() -> Navigator.findFreeNumber(context(), 2, "PO00000")));

        // The unit is named Kilogram with code kg for business 1. The check matches the code only
        // within that business, so it returns 1 for kg in business 1 and 0 for the name, for
        // another business or for an unknown code.
        io(() -> database().unitDao().insertBlocking(new ItemUnit(0, 1, "Kilogram", "kg")));
        BusinessViewModel2 units = new BusinessViewModel2((Application) context());
        assertEquals(1, unitCheck(units, "kg", 1));
        assertEquals(0, unitCheck(units, "kg", 2));
        assertEquals(0, unitCheck(units, "Kilogram", 1));
        assertEquals(0, unitCheck(units, "box", 1));
    }

    @Test
    public void dashboardAndReportSumsCountTheOrdersOfThePeriodAndCurrency() throws Exception {
        save(order(1, "PO1", PurchaseOrderStatus.COMPLETED, "100.10", day(-10), "USD"));
        save(order(1, "PO2", PurchaseOrderStatus.COMPLETED, "20.05", day(-4), "USD"));
        save(order(1, "PO3", PurchaseOrderStatus.PENDING, "7.29", day(-3), "USD"));
        // PO4 was ordered 20 days ago, but its delivery date moves to 2 days ago, so it is both
        // pending and delayed; PO3 is due 27 days ahead.
        PurchaseOrder late = order(1, "PO4", PurchaseOrderStatus.PENDING, "1000", day(-20), "USD");
        late.getPurchaseOrderInfo().setDeliveryDate(day(-2));
        save(late);
        save(order(1, "PO5", PurchaseOrderStatus.CANCELLED, "4.35", day(-1), "USD"));
        save(order(1, "PO6", PurchaseOrderStatus.COMPLETED, "999", day(-2), "EUR"));
        save(order(2, "PO7", PurchaseOrderStatus.COMPLETED, "555", day(-2), "USD"));
        save(order(1, "PO8", PurchaseOrderStatus.COMPLETED, "444", day(-40), "USD"));

        DashboardRepository dashboard = new DashboardRepository((Application) context());
        // The period runs from noon 30 days ago to noon today, which leaves PO8 at day(-40)
        // outside it.
        DashboardFilter lastMonth = new DashboardFilter("USD", day(-30), day(0), new CurrencyInfo());
        DashboardViewModel viewModel = new DashboardViewModel((Application) context());
        ObservableValue<Object> completedCard = new ObservableValue<>();
        // The calculator posts a pair of sum and count into the card; the test expects the
        // completed pair here, two orders.
        await((s, c) -> new OrderTotalsCalculator(1, 1, null, viewModel, completedCard, lastMonth).invoke(s, c));
        Pair2 completed = (Pair2) completedCard.getValue();
        // SQLite sums 100.10 + 20.05 to 120.14999999999999; the card shows 120.15.
        assertEquals(new BigDecimal("120.15"), completed.first);
        assertEquals(2, completed.second);
        ObservableValue<Object> cancelledCard = new ObservableValue<>();
        // The same calculator with a different first argument is expected to fill the card with
        // the cancelled sum, PO5's 4.35.
        await((s, c) -> new OrderTotalsCalculator(0, 1, null, viewModel, cancelledCard, lastMonth).invoke(s, c));
        assertEquals(new BigDecimal("4.35"), ((Pair2) cancelledCard.getValue()).first);
        ObservableValue<Object> allCard = new ObservableValue<>();
        await((s, c) -> new DashboardTotalLambda(1, viewModel, allCard, lastMonth).invoke(s, c));
        // This card is read only after idle(), once any work the lambda left queued has run:
        // 100.10 + 20.05 + 7.29 + 1000 + 4.35 = 1131.79 over 5 orders.
        idle();
        Pair2 all = (Pair2) allCard.getValue();
        assertEquals(new BigDecimal("1131.79"), all.first);
        assertEquals(5, all.second);
        // The pending count in the period covers both PO3 and the delayed PO4.
        assertEquals(2L, (long) await((s, c) -> dashboard.countByStatus(1, PurchaseOrderStatus.PENDING, lastMonth, c)));
        DashboardFilter allTime = new DashboardFilter("USD", null, null, new CurrencyInfo());
        // With no dates, completed USD orders of business 1 include PO8: 100.10 + 20.05 + 444 =
        // 564.15, compared as a double with a small tolerance.
        assertEquals(564.15, await((s, c) -> dashboard.totalAmount(1, allTime, PurchaseOrderStatus.COMPLETED, c)), 1e-9);
        // Only PO4 is pending with a delivery date already past: 1000.00 over one order.
        unnamed.Pair<Object, Object> delayedByQuery = await((s, c) -> viewModel.computeTotal(1, lastMonth, c));
        assertEquals(new BigDecimal("1000.00"), delayedByQuery.getFirst());
        assertEquals(1, delayedByQuery.getSecond());
        // Pending 7.29 + 1000 = 1007.29, less the delayed 1000, leaves 7.29 over one order.
        unnamed.Pair<BigDecimal, Integer> inProgress = await((s, c) -> DashboardViewModel.Companion.computeDifference(viewModel, 1, lastMonth, c));
        assertEquals("in progress: pending less delayed", new BigDecimal("7.29"), inProgress.getFirst());
        assertEquals(1, (int) inProgress.getSecond());

        ReportViewModel reports = new ReportViewModel((Application) context());
        // In EUR only PO6 matches, 999 over one order. The same filter object is then switched to
        // USD and gives the dashboard's five orders, with 1007.29 pending and one cancelled.
        ReportFilter filter = new ReportFilter(day(-30), day(0), "EUR", 1, "");
        ReportSummary euro = ReportCalculator.summary(await((s, c) -> reports.loadOrders(1, filter, false, c)));
        assertEquals(1, euro.getOrderCount());
        assertEquals(new BigDecimal("999"), euro.getCompletedAmount());
        filter.setCurrencyCode("USD");
        ReportSummary dollars = ReportCalculator.summary(await((s, c) -> reports.loadOrders(1, filter, false, c)));
        assertEquals(5, dollars.getOrderCount());
        assertEquals(new BigDecimal("1131.79"), dollars.getTotalAmount());
        assertEquals(new BigDecimal("1007.29"), dollars.getPendingAmount());
        assertEquals(1, dollars.getCancelledCount());
    }

    // --- helpers ---

    private List<Long> list(PurchaseOrderStatus status, boolean archived, PurchaseOrderSortOption sort) throws Exception {
        PurchaseOrderRepository repository = new PurchaseOrderRepository((Application) context());
        List<PurchaseOrder> orders = await((s, c) -> repository.getOrders(1, status, archived, sort, c));
        List<Long> ids = new ArrayList<>();
        for (PurchaseOrder order : orders) ids.add(order.getPurchaseOrderId());
        return ids;
    }

    /**
     * Turns the arguments into a list comparable with list()'s result; no arguments give an empty
     * list.
     */
    private static List<Long> ids(long... ids) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) list.add(id);
        return list;
    }

    /**
     * checkUnitExists answers through LiveData, so the value is polled until it is set and is then
     * unboxed.
     */
    private int unitCheck(BusinessViewModel2 units, String code, long businessId) {
        LiveData<Integer> result = units.checkUnitExists(code, businessId);
        waitUntil("the unit check", () -> result.getValue() != null);
        return result.getValue();
    }

    /**
     * Saves through Navigator.saveOrder, the same call the app's form uses, on the worker thread
     * and returns the row id.
     */
    private long save(PurchaseOrder order) throws Exception {
        return io(() -> Navigator.saveOrder(context(), order));
    }

    /** Blocking DAO calls run off the main thread, as the app runs them. */
    private <T> T io(Callable<T> call) throws Exception {
        // get blocks until the worker finishes and rethrows a failing call wrapped in an
        // ExecutionException, so that failure fails the test.
        return io.submit(call).get();
    }

    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking runs the block on the test thread and waits for its result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static long day(int offset) {
        // The hour is fixed at noon before days are added, so an offset moves whole calendar days
        // and orders keep a fixed day relative to the filters. Seconds and milliseconds keep their
        // current values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.getTimeInMillis();
    }

    private static Item item(long id, String name, String price, String quantity, String unit, String taxRate) {
        // Every item belongs to business 1 and has a 5 percent discount. Its amount is the
        // unrounded product, for example 19.99 × 2.5 = 49.975.
        Item item = new Item();
        item.setItemId(id);
        item.setItemBusinessId(1);
        item.setItemName(name);
        item.setItemPrice(new BigDecimal(price));
        item.setItemQuantity(new BigDecimal(quantity));
        item.setItemUnit(unit);
        item.setItemTaxRate(new BigDecimal(taxRate));
        item.setItemAmount(new BigDecimal(price).multiply(new BigDecimal(quantity)));
        item.setDiscount(new Discount(new BigDecimal("5"), DiscountType.PERCENTAGE));
        return item;
    }

    private static PurchaseOrder order(long businessId, String number, PurchaseOrderStatus status, String total, long orderDate, String currency) {
        // Builds a minimal order with no lines: a business with the given id and currency (its
        // constructor also receives the number), a vendor of that business whose id is always 21,
        // delivery 30 days after orderDate, and the total as given.
        PurchaseOrder order = new PurchaseOrder();
        CurrencyInfo money = new CurrencyInfo("Country", "CC", currency, "$", 0, 0, 2, "dd/MM/yyyy", "###,##0.00");
        order.setBusinessInfo(new Business(businessId, money, new LanguageInfo(), "Acme " + businessId, "buy@acme.example", "555-0199",
                "2 Mill Road", "Leeds", "acme.example", number, null, true, 7, new Template(), true, 1000L, 2000L, "VAT",
                "GB123", BusinessMode.NORMAL));
        order.getPurchaseOrderInfo().setNumber(number);
        order.getPurchaseOrderInfo().setTitle("Purchase order");
        order.getPurchaseOrderInfo().setOrderDate(orderDate);
        order.getPurchaseOrderInfo().setDeliveryDate(orderDate + 30 * DAY);
        Vendor vendor = new Vendor();
        vendor.setVendorId(21);
        vendor.setVendorBusinessId(businessId);
        vendor.setVendorName("Vendor of " + number);
        vendor.setVendorEmail("sales@vendor.example");
        order.setVendorInfo(vendor);
        order.setTotalAmount(new BigDecimal(total));
        order.setPurchaseOrderStatus(status);
        return order;
    }
}
