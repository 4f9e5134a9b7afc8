/*
 * Seeds items and purchase orders straight into the database, then checks the figures shown by the
 * purchase report screens against totals worked out by hand. Items come from saveItem and orders
 * from saveOrder. The first order also stores and selects the business. Each order date is a local
 * midnight from day(), so an order falls on a known day of each period. Most tests become premium
 * through onboardAsPremium before opening the overview, because free users are shown sample data
 * instead of their own. The other report screens are opened from the overview and take its filter.
 * Amounts that are powers of two make each expected total name exactly one set of orders.
 */
package com.galvenix.purchaseorderapp.reports;

import static com.galvenix.purchaseorderapp.AppTestSupport.text;
import static com.galvenix.purchaseorderapp.AppTestSupport.rowTexts;
import static com.galvenix.purchaseorderapp.AppTestSupport.choose;
import static com.galvenix.purchaseorderapp.AppTestSupport.business;
import static com.galvenix.purchaseorderapp.AppTestSupport.symbol;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitText;
import static com.galvenix.purchaseorderapp.AppTestSupport.screen;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInBillingStore;
import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByVendorActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ExportStorage;
import unnamed.BusinessManager;
import unnamed.Navigator;

/** The purchase report overview, the reports by time, vendor and item, and a report's PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseReportsTest {

    /**
     * This test's database is opened first, with this test's application: view models that androidx
     * builds with an earlier test's application then reach the same one.
     */
    @Before
    public void openThisTestsDatabase() {
        // Only the side effect of opening the database is wanted, so the returned value is
        // discarded.
        database();
    }

    /** The next test's application starts with its own settings and database. */
    @After
    public void forgetSingletons() {
        AppTestSupport.forgetApp();
    }

    @Test
    public void reportsShowTheFiguresOfThePeriodAndOneIsDownloadedAsPdf() throws Exception {
        MainActivity home = onboardAsPremium();
        // Every expected amount is prefixed with the value from symbol(), so the assertions follow
        // the business's currency symbol.
        String $ = symbol();
        long paper = saveItem("Printer paper", "10");
        long bolts = saveItem("Steel bolts", "4");
        long gloves = saveItem("Safety gloves", "50");
        // PO-1 is 2 × 10 + 5 × 4 = 40, PO-2 is 10, PO-3 is 3 × 50 = 150 and PO-4 is 10 × 4 = 40,
        // so the first period totals 240.
        saveOrder("PO-1", day(-2), PurchaseOrderStatus.COMPLETED, "Acme", line(paper, "Printer paper", "10", "2"),
                line(bolts, "Steel bolts", "4", "5"));
        saveOrder("PO-2", day(-2), PurchaseOrderStatus.PENDING, "Globex", line(paper, "Printer paper", "10", "1"));
        saveOrder("PO-3", day(-5), PurchaseOrderStatus.COMPLETED, "Acme", line(gloves, "Safety gloves", "50", "3"));
        saveOrder("PO-4", day(-10), PurchaseOrderStatus.CANCELLED, "Initech", line(bolts, "Steel bolts", "4", "10"));
        // Outside the overview's first period (the last 30 days).
        saveOrder("PO-5", day(-60), PurchaseOrderStatus.COMPLETED, "Acme", line(paper, "Printer paper", "10", "100"));

        PurchasesReportActivity overview = openOverview(home);
        // The owned purchase makes the overview leave demo mode, so it reports the orders saved
        // above.
        assertFalse(overview.isDemoMode);
        waitUntil("the overview", () -> text(overview, R.id.tvTotalPurchases).equals($ + "240.00")
                && overview.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, overview.findViewById(R.id.cardDemoMode).getVisibility());
        // PO-5 is 60 days back, so it falls outside the period and only four orders are counted.
        assertEquals(screen(overview), "4", text(overview, R.id.tvTotalOrders));
        // Completion is weighted by amount: the completed orders total 40 + 150 = 190, and 190 /
        // 240 = 79.17%.
        assertEquals(screen(overview), "79.17%", text(overview, R.id.tvCompletionRate));
        assertEquals(screen(overview), $ + "190.00", text(overview, R.id.tvCompletedAmount));
        assertEquals(screen(overview), $ + "10.00", text(overview, R.id.tvPendingAmount));
        // The cancelled amount is PO-4 alone, at 40, even though cancelled orders still count in
        // the total of 240.
        assertEquals(screen(overview), $ + "40.00", text(overview, R.id.tvCancelledAmount));
        String topItems = text(overview, R.id.tvTopItems);
        // Items are ranked by amount: gloves 150, then bolts 20 + 40 = 60, then paper 20 + 10 =
        // 30.
        assertTrue(topItems, topItems.indexOf("Safety gloves") < topItems.indexOf("Steel bolts")
                && topItems.indexOf("Steel bolts") < topItems.indexOf("Printer paper"));
        RecyclerView vendors = overview.findViewById(R.id.recyclerViewVendors);
        // Vendors are ranked by amount: Acme has PO-1 + PO-3 = 190, Initech 40, Globex 10.
        assertEquals(List.of("Acme", "Initech", "Globex"), rowTexts(vendors, R.id.tvName));

        click(overview, R.id.btnViewTrending);
        PurchasesByTimeActivity byTime = follow(overview, PurchasesByTimeActivity.class);
        // The trend screen receives the overview's filter and demo flag as extras, so it reports
        // the same period as the overview.
        ReportFilter filter = byTime.getIntent().getParcelableExtra("report_filter");
        assertNotNull(filter);
        assertFalse(byTime.getIntent().getBooleanExtra("is_demo_mode", true));
        waitText(byTime, R.id.tvTotalPurchases, $ + "240.00");
        assertEquals(screen(byTime), text(overview, R.id.tvReportDays), text(byTime, R.id.tvReportDays));
        assertEquals(screen(byTime), text(overview, R.id.tvDates), text(byTime, R.id.tvDates));
        assertEquals(screen(byTime), "79.17%", text(byTime, R.id.tvTotalCompletion));
        assertEquals(screen(byTime), "4", text(byTime, R.id.tvTotalPurchaseOrders));
        RecyclerView days = byTime.findViewById(R.id.recyclerView);
        // Only the three days that have orders get a row, listed oldest first: ten, five and two
        // days back.
        waitUntil("the days", () -> days.getAdapter() != null && days.getAdapter().getItemCount() == 3);
        assertEquals(List.of("1", "1", "2"), rowTexts(days, R.id.tvOrderCount));
        assertEquals(List.of($ + "40.00", $ + "150.00", $ + "50.00"), rowTexts(days, R.id.tvAmount));
        // Each day's completion is also by amount: two days back, the completed 40 out of 50 gives
        // 80%, while the cancelled day gives 0%.
        assertEquals(List.of("0.00%", "100.00%", "80.00%"), rowTexts(days, R.id.tvCompletion));
        // The chart's x axis has every day of the last 30 days; the 28th is two days ago.
        assertEquals(new java.text.SimpleDateFormat("dd/MM").format(day(-2)),
                byTime.chartHelper.chart.getXAxis().getFormattedLabel(27));

        // Each report screen is opened from the overview, so each one starts on the overview's
        // filter.
        click(overview, R.id.btnViewVendors);
        PurchasesByVendorActivity byVendor = follow(overview, PurchasesByVendorActivity.class);
        RecyclerView vendorRows = byVendor.findViewById(R.id.recyclerViewClientSales);
        waitUntil("the vendors", () -> vendorRows.getAdapter() != null && vendorRows.getAdapter().getItemCount() == 3);
        assertEquals(screen(byVendor), "4", text(byVendor, R.id.tvAllOrdersCount));
        assertEquals(List.of("Acme", "Initech", "Globex"), rowTexts(vendorRows, R.id.tvName));
        // The quantity column counts orders per vendor, so Acme shows 2 for PO-1 and PO-3.
        assertEquals(List.of("2", "1", "1"), rowTexts(vendorRows, R.id.tvQuantity));
        assertEquals(List.of($ + "190.00", $ + "40.00", $ + "10.00"), rowTexts(vendorRows, R.id.tvAmount));
        // Each vendor's share is its amount over 240: 190 gives 79.17%, 40 gives 16.67%, 10 gives
        // 4.17%.
        assertEquals(List.of("79.17%", "16.67%", "4.17%"), rowTexts(vendorRows, R.id.tvPercent));

        click(overview, R.id.btnViewItems);
        PurchasesByItemsActivity byItems = follow(overview, PurchasesByItemsActivity.class);
        RecyclerView itemRows = byItems.findViewById(R.id.recyclerViewItemSales);
        waitUntil("the items", () -> itemRows.getAdapter() != null && itemRows.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Safety gloves", "Steel bolts", "Printer paper"), rowTexts(itemRows, R.id.tvName));
        // Quantities are summed per item, including the cancelled PO-4: bolts 5 + 10 = 15 and
        // paper 2 + 1 = 3.
        assertEquals(List.of("3", "15", "3"), rowTexts(itemRows, R.id.tvQuantity));
        assertEquals(List.of($ + "150.00", $ + "60.00", $ + "30.00"), rowTexts(itemRows, R.id.tvAmount));
        assertEquals(screen(byItems), $ + "240.00", text(byItems, R.id.tvTotalPurchases));
        // 3 gloves + 15 bolts + 3 paper = 21.
        assertEquals(screen(byItems), "21", text(byItems, R.id.tvQuantityCount));

        // Download the trend report as a PDF.
        File folder = ExportStorage.directory();
        // Counting the PDFs first lets the wait tell the new file from older ones in the same
        // folder.
        int before = pdfs(folder).size();
        click(byTime, R.id.optionThree);
        // The wait also requires the %%EOF trailer, so the file is fully written before its
        // content is checked.
        waitUntil("the PDF", () -> pdfs(folder).size() == before + 1 && pdf(folder).contains("%%EOF"));
        String content = pdf(folder);
        assertTrue(content.startsWith("%PDF"));
        assertTrue(content.contains("/Type /Page"));
    }

    @Test
    public void freeUsersSeeSampleReportsNotTheirOwnOrders() throws Exception {
        // A plain onboard with no owned purchase leaves the purchased preference false, so reports
        // run in demo mode.
        MainActivity home = onboard();
        assertFalse(prefs().getBoolean("purchased", false));
        long widgets = saveItem("Zebra widgets", "10");
        saveOrder("PO-1", day(-1), PurchaseOrderStatus.COMPLETED, "My Real Vendor", line(widgets, "Zebra widgets", "10", "7"));

        PurchasesReportActivity overview = openOverview(home);
        assertTrue(overview.isDemoMode);
        assertEquals(View.VISIBLE, overview.findViewById(R.id.cardDemoMode).getVisibility());
        waitUntil("the sample overview", () -> overview.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && !text(overview, R.id.tvTotalOrders).isEmpty());
        RecyclerView vendors = overview.findViewById(R.id.recyclerViewVendors);
        // Neither the sample vendors nor the sample items include the real order's vendor or item.
        assertFalse(rowTexts(vendors, R.id.tvName).contains("My Real Vendor"));
        assertFalse(text(overview, R.id.tvTopItems).contains("Zebra widgets"));

        click(overview, R.id.btnViewVendors);
        PurchasesByVendorActivity byVendor = follow(overview, PurchasesByVendorActivity.class);
        // The demo flag is passed on to the report screens opened from the overview.
        assertTrue(byVendor.getIntent().getBooleanExtra("is_demo_mode", false));
        RecyclerView vendorRows = byVendor.findViewById(R.id.recyclerViewClientSales);
        waitUntil("the sample vendors", () -> vendorRows.getAdapter() != null && vendorRows.getAdapter().getItemCount() > 0);
        assertFalse(rowTexts(vendorRows, R.id.tvName).contains("My Real Vendor"));
    }

    @Test
    public void offlineTheOverviewShowsItsTotalsButLoadsTheTopVendorsOnlyOnceOnline() throws Exception {
        MainActivity home = onboardAsPremium();
        String $ = symbol();
        long paper = saveItem("Printer paper", "10");
        saveOrder("PO-1", day(-1), PurchaseOrderStatus.COMPLETED, "Acme", line(paper, "Printer paper", "10", "3"));
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored later in this test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network info makes the device look offline to the report.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

        PurchasesReportActivity overview = openOverview(home);
        // Offline, the totals still come from the local orders: 3 × 10 = 30.
        waitText(overview, R.id.tvTotalPurchases, $ + "30.00");
        waitUntil("the offline message", () -> overview.findViewById(R.id.tvOfflineMessage).getVisibility() == View.VISIBLE
                && overview.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(text(overview, R.id.tvTopItems).contains("Printer paper"));
        RecyclerView vendors = overview.findViewById(R.id.recyclerViewVendors);
        // The top vendors are not loaded offline, so the list has no rows.
        assertEquals(List.of(), rowTexts(vendors, R.id.tvName));

        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        // Choosing a period again reloads the report, now online, which fills in the top vendors
        // and hides the offline message.
        choose(overview.findViewById(R.id.tvReportDays), 0);
        waitUntil("the top vendors", () -> rowTexts(vendors, R.id.tvName).equals(List.of("Acme")));
        assertEquals(View.GONE, overview.findViewById(R.id.tvOfflineMessage).getVisibility());
    }

    @Test
    public void datePresetsAndCurrencyChooseTheOrdersReported() throws Exception {
        MainActivity home = onboardAsPremium();
        String $ = symbol();
        Calendar today = Calendar.getInstance();
        long paper = saveItem("Printer paper", "1");
        // One order a day at chosen distances; amounts are powers of two so each sum names its orders.
        int[] daysBack = {0, 6, 7, 29, 30, 200, 400};
        // Amounts 1, 2, 4, 8, 16, 32 and 64 fall at 0, 6, 7, 29, 30, 200 and 400 days back. For
        // example, a total of 3 can only be the orders 0 and 6 days back.
        for (int i = 0; i < daysBack.length; i++) {
            saveOrder("PO-" + i, day(-daysBack[i]), PurchaseOrderStatus.COMPLETED, "Acme",
                    line(paper, "Printer paper", String.valueOf(1 << i), "1"));
        }
        // This euro order is one day back but uses another currency, so it never adds to the
        // default currency's totals.
        saveOrder("PO-EUR", day(-1), PurchaseOrderStatus.PENDING, "Euro Vendor", "EUR", line(paper, "Printer paper", "1000", "1"));

        PurchasesReportActivity overview = openOverview(home);
        AutoCompleteTextView period = overview.findViewById(R.id.tvReportDays);
        // The opening period takes indexes 0 to 3, up to 29 days back, for 1 + 2 + 4 + 8 = 15. The
        // order 30 days back is excluded.
        waitText(overview, R.id.tvTotalPurchases, $ + amount(0, 1, 2, 3));

        choose(period, 0); // last 7 days: today and 6 days back
        waitText(overview, R.id.tvTotalPurchases, $ + amount(0, 1));
        assertEquals(screen(overview), range(day(-6), day(0)), text(overview, R.id.tvDates));
        // Which orders fall in this year depends on today's date, so the expected indexes are
        // worked out from the same day() values.
        choose(period, 4); // this year
        List<Integer> thisYear = new ArrayList<>();
        for (int i = 0; i < daysBack.length; i++) {
            Calendar d = Calendar.getInstance();
            d.setTimeInMillis(day(-daysBack[i]));
            if (d.get(Calendar.YEAR) == today.get(Calendar.YEAR)) thisYear.add(i);
        }
        waitText(overview, R.id.tvTotalPurchases, $ + amount(thisYear));
        choose(period, 2); // this month
        List<Integer> thisMonth = new ArrayList<>();
        List<Integer> lastMonth = new ArrayList<>();
        for (int i = 0; i < daysBack.length; i++) {
            Calendar d = Calendar.getInstance();
            d.setTimeInMillis(day(-daysBack[i]));
            // Counts whole calendar months between the order and today. For example, today in
            // month 2 of year Y and an order in month 11 of year Y−1 gives 12 × 1 + 2 − 11 = 3.
            int months = (today.get(Calendar.YEAR) - d.get(Calendar.YEAR)) * 12 + today.get(Calendar.MONTH) - d.get(Calendar.MONTH);
            if (months == 0) thisMonth.add(i);
            if (months == 1) lastMonth.add(i);
        }
        waitText(overview, R.id.tvTotalPurchases, $ + amount(thisMonth));
        choose(period, 5); // last month
        waitText(overview, R.id.tvTotalPurchases, $ + amount(lastMonth));
        // Last month's label runs from its first day to its last day, taken from getActualMaximum,
        // so months of 28 to 31 days all work.
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(day(0));
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.add(Calendar.MONTH, -1);
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(screen(overview), range(first.getTimeInMillis(), last.getTimeInMillis()), text(overview, R.id.tvDates));

        // The euro orders of the same period are a report of their own.
        choose(period, 1);
        // Preset 1 gives the same 15.00 as the period the overview opened with.
        waitText(overview, R.id.tvTotalPurchases, $ + amount(0, 1, 2, 3));
        // A full report starts on the overview's period and has the same presets.
        click(overview, R.id.btnViewTrending);
        // The trend report opens on the overview's current period, then takes its own presets
        // independently.
        PurchasesByTimeActivity byTime = follow(overview, PurchasesByTimeActivity.class);
        waitText(byTime, R.id.tvTotalPurchases, $ + amount(0, 1, 2, 3));
        choose(byTime.findViewById(R.id.tvReportDays), 0);
        waitText(byTime, R.id.tvTotalPurchases, $ + amount(0, 1));
        // The last seven days hold only two orders, the ones 0 and 6 days back.
        assertEquals(screen(byTime), "2", text(byTime, R.id.tvTotalPurchaseOrders));
        assertEquals(screen(byTime), range(day(-6), day(0)), text(byTime, R.id.tvDates));

        AutoCompleteTextView currency = overview.findViewById(R.id.tvCurrencyCode);
        // The EUR entry is found by its label, so the test does not depend on where EUR sits in
        // the dropdown.
        choose(currency, indexOf(currency, "EUR"));
        waitText(overview, R.id.tvTotalPurchases, "€1,000.00");
        assertEquals(screen(overview), "1", text(overview, R.id.tvTotalOrders));
        // The only euro order is pending, so its completion rate is 0.00%.
        assertEquals(screen(overview), "0.00%", text(overview, R.id.tvCompletionRate));
        RecyclerView vendors = overview.findViewById(R.id.recyclerViewVendors);
        waitUntil("the euro vendor", () -> rowTexts(vendors, R.id.tvName).equals(List.of("Euro Vendor")));
    }

    /**
     * Outside UTC a range picked on the purchases-by-time report and on the dashboard
     * covers exactly the picked days, and is labelled with them.
     */
    @Test
    public void aPickedRangeCoversThePickedDaysOutsideUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is changed for this test only and is always restored in the
        // finally block, even when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            MainActivity home = onboardAsPremium();
            String $ = symbol();
            long paper = saveItem("Printer paper", "1");
            // Amounts 1, 2, 4 and 8 at 6, 5, 1 and 0 days back. A range from 5 to 1 days back must
            // total 2 + 4 = 6 with two orders.
            int[] daysBack = {6, 5, 1, 0};
            for (int i = 0; i < daysBack.length; i++) {
                saveOrder("PO-" + i, day(-daysBack[i]), PurchaseOrderStatus.COMPLETED, "Acme",
                        line(paper, "Printer paper", String.valueOf(1 << i), "1"));
            }

            PurchasesReportActivity overview = openOverview(home);
            click(overview, R.id.btnViewTrending);
            PurchasesByTimeActivity byTime = follow(overview, PurchasesByTimeActivity.class);
            AutoCompleteTextView period = byTime.findViewById(R.id.tvReportDays);
            // The last entry of the period dropdown is chosen, which opens the date_range picker
            // that pickRange drives.
            choose(period, period.getAdapter().getCount() - 1);
            pickRange(byTime, day(-5), day(-1));
            waitText(byTime, R.id.tvTotalPurchases, $ + amount(1, 2));
            assertEquals(screen(byTime), "2", text(byTime, R.id.tvTotalPurchaseOrders));
            // After a range is picked, the dropdown's text shows that range in the business's date
            // pattern.
            assertEquals(range(day(-5), day(-1)), period.getText().toString());

            click(home, R.id.cardDashboard);
            DashboardActivity dashboard = follow(home, DashboardActivity.class);
            // The dashboard loads its filter asynchronously, so the test waits for it before
            // choosing a period.
            waitUntil("the dashboard filter", () -> dashboard.filter != null);
            AutoCompleteTextView dashboardPeriod = dashboard.findViewById(R.id.tvDashboardDays);
            choose(dashboardPeriod, dashboardPeriod.getAdapter().getCount() - 1);
            pickRange(dashboard, day(-5), day(-1));
            waitText(dashboard, R.id.tvAllOrdersCount, "2");
            waitText(dashboard, R.id.tvTotalPOAmount, $ + amount(1, 2));
            assertEquals(range(day(-5), day(-1)), dashboardPeriod.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void vendorAndItemReportsGroupTheirRows() throws Exception {
        MainActivity home = onboardAsPremium();
        String $ = symbol();
        long paper = saveItem("Printer paper", "10");
        long bolts = saveItem("Steel bolts", "4");
        // The same vendor name in several orders is one row; an item is grouped by its id, keeping its
        // first name; a line not from the catalogue (no id) is left out of the item report.
        saveOrder("PO-1", day(-1), PurchaseOrderStatus.COMPLETED, "Acme", line(paper, "Printer paper", "10", "2"),
                line(0, "Delivery fee", "5", "1"));
        // Acme's two orders total 25 + 115 = 140. The cancelled "acme" order stays a separate row
        // of 4, so vendor names match with case.
        saveOrder("PO-2", day(-2), PurchaseOrderStatus.PENDING, "Acme", line(paper, "Paper (renamed)", "10", "1.5"),
                line(bolts, "Steel bolts", "4", "25"));
        saveOrder("PO-3", day(-3), PurchaseOrderStatus.CANCELLED, "acme", line(bolts, "Steel bolts", "4", "1"));

        PurchasesReportActivity overview = openOverview(home);
        waitText(overview, R.id.tvTotalOrders, "3");
        click(overview, R.id.btnViewVendors);
        PurchasesByVendorActivity byVendor = follow(overview, PurchasesByVendorActivity.class);
        RecyclerView vendorRows = byVendor.findViewById(R.id.recyclerViewClientSales);
        waitUntil("the vendors", () -> vendorRows.getAdapter() != null && vendorRows.getAdapter().getItemCount() == 2);
        // Vendors are still ranked by amount, so "Acme" at 140 comes before "acme" at 4.
        assertEquals(List.of("Acme", "acme"), rowTexts(vendorRows, R.id.tvName));
        assertEquals(List.of("2", "1"), rowTexts(vendorRows, R.id.tvQuantity));
        assertEquals(List.of($ + "140.00", $ + "4.00"), rowTexts(vendorRows, R.id.tvAmount));

        click(overview, R.id.btnViewItems);
        PurchasesByItemsActivity byItems = follow(overview, PurchasesByItemsActivity.class);
        RecyclerView itemRows = byItems.findViewById(R.id.recyclerViewItemSales);
        waitUntil("the items", () -> itemRows.getAdapter() != null && itemRows.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Steel bolts", "Printer paper"), rowTexts(itemRows, R.id.tvName));
        // Bolts are 25 + 1 = 26 units worth 104, and paper is 2 + 1.5 = 3.5 units worth 35.
        // Fractional quantities are shown without padding.
        assertEquals(List.of("26", "3.5"), rowTexts(itemRows, R.id.tvQuantity));
        assertEquals(List.of($ + "104.00", $ + "35.00"), rowTexts(itemRows, R.id.tvAmount));
        // The shares use the item total of 139, which leaves out the delivery fee: 104 / 139 =
        // 74.82% and 35 / 139 = 25.18%.
        assertEquals(List.of("74.82%", "25.18%"), rowTexts(itemRows, R.id.tvPercent));
    }

    // ---- helpers ----

    /** The first order saved by the order form stores the business it was made for and selects it. */
    static void storeBusinessOnFirstOrder() {
        // The business is inserted only when no row has its id yet, so the second and later orders
        // do not insert it again.
        Business business = business();
        if (database().businessLoader().getByIdBlocking(business.getBusinessId()) == null) {
            database().businessLoader().insertBlocking(business);
            new BusinessManager((android.app.Application) context()).saveSelectedBusinessId(business);
        }
    }

    /** A lifetime purchase owned in the store before the first start: the app finds it and is premium. */
    static MainActivity onboardAsPremium() throws Exception {
        // The purchase is added to StandInBillingStore before onboarding, so the app finds it on
        // its first start.
        StandInBillingStore.addOwnedPurchase("inapp", new Purchase(
                "{\"orderId\":\"GPA.1\",\"packageName\":\"com.galvenix.purchaseordermaker.pogenerator\","
                        + "\"productIds\":[\"po_maker_app_purchase\"],\"purchaseState\":1,"
                        + "\"purchaseToken\":\"tok-1\",\"acknowledged\":true}", "sig"));
        MainActivity home = onboard();
        // The purchase is found asynchronously, so the test waits for the purchased preference
        // before reports are opened.
        waitUntil("the purchase to be found", () -> prefs().getBoolean("purchased", false));
        return home;
    }

    /**
     * Opens the purchase report from the More tab and returns once the overview has built its
     * report filter, since the other helpers and screens rely on it.
     */
    static PurchasesReportActivity openOverview(MainActivity home) {
        click(home, R.id.tabMore);
        // The card exists only after the More tab has been shown, so the test waits until it is
        // visible before clicking.
        waitUntil("the More tab", () -> home.findViewById(R.id.cardPurchasesReport) != null
                && home.findViewById(R.id.cardPurchasesReport).isShown());
        click(home, R.id.cardPurchasesReport);
        PurchasesReportActivity overview = follow(home, PurchasesReportActivity.class);
        waitUntil("the report filter", () -> overview.reportFilter != null);
        return overview;
    }

    /**
     * Returns the position of the dropdown entry whose text equals label, and fails the test if no
     * entry matches.
     */
    static int indexOf(AutoCompleteTextView dropdown, String label) {
        ListAdapter adapter = dropdown.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (label.equals(String.valueOf(adapter.getItem(i)))) return i;
        }
        throw new AssertionError(label + " not offered");
    }

    /** The sum of 2^i over the given order indexes, as the overview shows it. */
    static String amount(int... indexes) {
        // Boxes the varargs into a list so both overloads share one sum.
        List<Integer> list = new ArrayList<>();
        for (int i : indexes) list.add(i);
        return amount(list);
    }

    static String amount(List<Integer> indexes) {
        long sum = 0;
        for (int i : indexes) sum += 1L << i;
        // Formats with US grouping, so a sum of 1000 becomes "1,000.00" and a sum of 3 becomes
        // "3.00".
        return String.format(java.util.Locale.US, "%,d.00", sum);
    }

    static String range(long start, long end) {
        // Uses the business's own date pattern and joins the two days with " - ", which is how the
        // screens label a period.
        String pattern = business().getCurrencyInfo().getDateFormatPattern();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault());
        return format.format(new java.util.Date(start)) + " - " + format.format(new java.util.Date(end));
    }

    /** The text of the newest PDF in folder. */
    static String pdf(File folder) {
        // pdfs sorts oldest first, so the last element is the newest file.
        List<File> all = pdfs(folder);
        try {
            // ISO-8859-1 maps every byte to one char, so the binary PDF can be read as text and
            // searched for its markers.
            return new String(Files.readAllBytes(all.get(all.size() - 1).toPath()), StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lists the PDFs in the folder, oldest modified first. A missing folder makes listFiles return
     * null, which gives an empty list.
     */
    static List<File> pdfs(File folder) {
        List<File> files = new ArrayList<>();
        File[] all = folder.listFiles();
        if (all != null) {
            for (File file : all) {
                if (file.getName().endsWith(".pdf")) files.add(file);
            }
        }
        files.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        return files;
    }

    /** Picks the local days first to last in the open date-range picker, as a tap on each and Save do. */
    @SuppressWarnings("unchecked")
    static void pickRange(FragmentActivity activity, long first, long last) {
        // Idling first lets the picker dialog open, so its fragment can be found by the date_range
        // tag.
        idle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) activity.getSupportFragmentManager().findFragmentByTag("date_range");
        // The selector is read through reflection because the test selects days directly instead
        // of tapping calendar cells.
        DateSelector<?> days = ReflectionHelpers.getField(picker, "dateSelector");
        for (long day : new long[] {first, last}) {
            Calendar local = Calendar.getInstance();
            local.setTimeInMillis(day);
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.clear();
            // The picker keeps each day as UTC midnight, so the local calendar date is moved to
            // that date at UTC. Passing a local midnight outside UTC would select the wrong day.
            utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
            days.select(utc.getTimeInMillis());
        }
        // Clicking the confirm button delivers the selection as Save would, and idling afterwards
        // lets the screen reload.
        picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle();
    }

    /**
     * Returns local midnight shifted by offset days. Calendar.add moves across month and year
     * boundaries, so day(-60) is still a midnight 60 calendar days back.
     */
    static long day(int offset) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, offset);
        return day.getTimeInMillis();
    }

    /** Adds an item to the business's catalogue, as the item form does; its id. */
    static long saveItem(String name, String price) {
        // Inserts the item for the current business and returns the id from the insert, which
        // line() then uses to link order lines to the catalogue.
        return stored(() -> {
            Item item = new Item();
            item.setItemBusinessId(business().getBusinessId());
            item.setItemName(name);
            item.setItemPrice(new BigDecimal(price));
            return database().itemDao().insertBlocking(item);
        });
    }

    /**
     * Builds an order line whose amount is price times quantity: "10" and "1.5" give 15. An id of
     * 0 marks a line that is not from the catalogue.
     */
    static Item line(long itemId, String name, String price, String quantity) {
        Item item = new Item();
        item.setItemId(itemId);
        item.setItemName(name);
        item.setItemPrice(new BigDecimal(price));
        item.setItemQuantity(new BigDecimal(quantity));
        item.setItemAmount(item.getItemPrice().multiply(item.getItemQuantity()));
        return item;
    }

    static void saveOrder(String number, long orderDate, PurchaseOrderStatus status, String vendor, Item... lines) {
        // Orders saved without a currency code keep the business's own currency.
        saveOrder(number, orderDate, status, vendor, null, lines);
    }

    /** Saves an order of the business (in another currency when given) as the order form's save does. */
    static void saveOrder(String number, long orderDate, PurchaseOrderStatus status, String vendor, String currencyCode,
            Item... lines) {
        // The business is stored and selected on the first order before it is read, so every order
        // refers to a stored business.
        stored(() -> {
            storeBusinessOnFirstOrder();
            Business business = business();
            if (currencyCode != null) {
                // Only this order's copy of the business gets a euro CurrencyInfo, returned by
                // copyCountryCodeAndSymbol, so its totals land in a separate euro report.
                business.setCurrencyInfo(business.getCurrencyInfo().copyCountryCodeAndSymbol(
                        new com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo(
                                "Germany", "DE", currencyCode, "€", 0, 0, 2, "dd/MM/yyyy", "###,##0")));
            }
            PurchaseOrder order = new PurchaseOrder();
            order.setBusinessInfo(business);
            order.getPurchaseOrderInfo().setNumber(number);
            order.getPurchaseOrderInfo().setOrderDate(orderDate);
            // Delivery is set 7 days after the order, at 86,400,000 ms per day.
            order.getPurchaseOrderInfo().setDeliveryDate(orderDate + 7 * 86_400_000L);
            order.getVendorInfo().setVendorName(vendor);
            BigDecimal total = BigDecimal.ZERO;
            for (Item line : lines) {
                order.getItems().add(line);
                total = total.add(line.getItemAmount());
            }
            // The subtotal and total both equal the sum of the line amounts, so the reports'
            // figures come from these lines alone.
            order.setSubTotalAmount(total);
            order.setTotalAmount(total);
            order.setPurchaseOrderStatus(status);
            return Navigator.saveOrder(context(), order);
        });
    }
}
