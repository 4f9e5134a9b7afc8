/*
 * Builds printable purchase reports from rows held in two lists, one of daily trend rows and one
 * shared by the vendor and item reports. prepareReportPrint fills a ReportPrint's header, totals
 * row and item rows from those lists. createPageViews then lays the item rows onto scaled page
 * views, starting new pages as each fills, and numbers every page. generateReport starts a print
 * or share task on a main-dispatcher coroutine scope. The builder observes its activity's
 * lifecycle from construction, and on destroy it unregisters and cancels the scope, which stops
 * any running task.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByDay;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportColumns;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportHeader;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPageInfo;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;

public final class ReportPrintBuilder implements androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * The activity whose lifecycle registry this builder joins in the constructor and leaves in
     * onDestroy.
     */
    public final BaseActivity lifecycleOwner;
    /**
     * Creates each page view, with its measure spec, occupied height and item container.
     */
    public final ReportHelper pageFactory;
    /**
     * Main-dispatcher scope for the print and share tasks; it is cancelled when the activity is
     * destroyed.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Daily rows read only by the trending report.
     */
    public final ArrayList purchaseTrendRows;
    /**
     * Rows read by both the vendor report and the item report; which columns they yield depends on
     * the report type.
     */
    public final ArrayList vendorRows;

    public ReportPrintBuilder(ReportHelper reportHelper, BaseActivity baseActivity) {
        this.pageFactory = reportHelper;
        this.lifecycleOwner = baseActivity;
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
        this.purchaseTrendRows = new ArrayList();
        this.vendorRows = new ArrayList();
        // Registering here is what lets onDestroy cancel the scope; without it the tasks would
        // outlive the activity.
        baseActivity.lifecycleRegistry.addObserver(this);
    }

    /**
     * Static, with the builder passed in, and it only reads the builder's two row lists, so they
     * must already hold the report's rows. The header dates are set only when a filter is given;
     * with a null filter they keep whatever values they had.
     */
    public static final void prepareReportPrint(ReportPrintBuilder reportPrintBuilder, ReportPrint reportPrint, CurrencyInfo currencyInfo, AmountFormatter amountFormatter, ReportFilter reportFilter) {
        ArrayList purchaseTrendRows = reportPrintBuilder.purchaseTrendRows;
        ArrayList vendorRows = reportPrintBuilder.vendorRows;
        reportPrint.getReportHeader().setCurrency(currencyInfo.getCurrencyCode());
        if (reportFilter != null) {
            ReportHeader reportHeader = reportPrint.getReportHeader();
            reportHeader.setFromDate(DateFormatter.format(currencyInfo.getDateFormatPattern(), reportFilter.getOrderDateStart()));
            ReportHeader reportHeaderEnd = reportPrint.getReportHeader();
            reportHeaderEnd.setToDate(DateFormatter.format(currencyInfo.getDateFormatPattern(), reportFilter.getOrderDateEnd()));
        }
        ArrayList reportItems;
        switch (reportPrint.getReportFor()) {
            case PURCHASES_TRENDING: {
                // totalCompleted starts from the same zero; BigDecimal is immutable, so each add
                // returns a new value and the two sums stay separate.
                BigDecimal totalPurchases = BigDecimal.ZERO;
                BigDecimal totalCompleted = totalPurchases;
                int orderCount = 0;
                for (PurchasesByDay purchasesByDay : (ArrayList<PurchasesByDay>) purchaseTrendRows) {
                    orderCount += purchasesByDay.getPurchaseOrderCount();
                    totalPurchases = totalPurchases.add(purchasesByDay.getTotalPurchasesAmount());
                    totalCompleted = totalCompleted.add(purchasesByDay.getTotalCompletedAmount());
                }
                // Completed share of all purchases, in percent.
                BigDecimal completedPercent = BigDecimal.ZERO;
                // Guards the division, so a zero total gives 0 percent rather than an
                // ArithmeticException. The quotient keeps the dividend's scale under HALF_EVEN:
                // completed 75.00 over purchases 200.00 gives 0.375, rounded to 0.38, and then
                // 38.00.
                if (totalPurchases.compareTo(completedPercent) > 0) {
                    completedPercent = totalCompleted.divide(totalPurchases, RoundingMode.HALF_EVEN).multiply(new BigDecimal(100));
                }
                // Trending totals row: the second column holds the order count, the third total
                // purchases, the fourth total completed and the fifth the completed percent.
                reportPrint.getReportColumnsTotals().setReportColumnSecond(String.valueOf(orderCount));
                reportPrint.getReportColumnsTotals().setReportColumnThird(AmountFormatter.formatAmount(amountFormatter, totalPurchases, currencyInfo));
                reportPrint.getReportColumnsTotals().setReportColumnFourth(AmountFormatter.formatAmount(amountFormatter, totalCompleted, currencyInfo));
                reportPrint.getReportColumnsTotals().setReportColumnFifth(AmountFormatter.formatPercent(completedPercent.doubleValue()));
                // Builds one five-column row per day, in list order, with capacity sized from the
                // row list.
                reportItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(purchaseTrendRows, 10));
                for (PurchasesByDay purchasesByDay : (ArrayList<PurchasesByDay>) purchaseTrendRows) {
                    BigDecimal dayPercent = BigDecimal.ZERO;
                    // Each day's percent follows the same zero guard and rounding as the overall
                    // figure.
                    if (purchasesByDay.getTotalPurchasesAmount().compareTo(dayPercent) > 0) {
                        dayPercent = purchasesByDay.getTotalCompletedAmount().divide(purchasesByDay.getTotalPurchasesAmount(), RoundingMode.HALF_EVEN).multiply(new BigDecimal(100));
                    }
                    reportItems.add(new ReportColumns(purchasesByDay.getDayFormatted(), String.valueOf(purchasesByDay.getPurchaseOrderCount()), AmountFormatter.formatAmount(amountFormatter, purchasesByDay.getTotalPurchasesAmount(), currencyInfo), AmountFormatter.formatAmount(amountFormatter, purchasesByDay.getTotalCompletedAmount(), currencyInfo), AmountFormatter.formatPercent(dayPercent.doubleValue())));
                }
                break;
            }
            case PURCHASES_BY_VENDORS: {
                // The totals row shows the plain sum of the rows' percents rather than recomputing
                // a percent.
                double totalPercent = 0.0;
                float totalCount = 0.0f;
                BigDecimal totalPurchases = BigDecimal.ZERO;
                BigDecimal totalCompleted = totalPurchases;
                for (PurchasesByItemOrVendor vendor : (ArrayList<PurchasesByItemOrVendor>) vendorRows) {
                    totalCount += vendor.getCount();
                    totalPurchases = totalPurchases.add(vendor.getTotalPurchasesAmount());
                    totalPercent += vendor.getPercent();
                    totalCompleted = totalCompleted.add(vendor.getTotalCompletedAmount());
                }
                // The float count sum is cast to int, so counts 3 and 4 print as "7".
                reportPrint.getReportColumnsTotals().setReportColumnSecond(String.valueOf((int) totalCount));
                reportPrint.getReportColumnsTotals().setReportColumnThird(AmountFormatter.formatPercent(totalPercent));
                reportPrint.getReportColumnsTotals().setReportColumnFourth(AmountFormatter.formatAmount(amountFormatter, totalPurchases, currencyInfo));
                reportPrint.getReportColumnsTotals().setReportColumnFifth(AmountFormatter.formatAmount(amountFormatter, totalCompleted, currencyInfo));
                reportItems = reportPrintBuilder.buildVendorRows(amountFormatter, currencyInfo, reportPrint.getReportFor());
                break;
            }
            default: {
                // Item reports total only the count, percent and purchases columns; the fifth
                // total is never set in this branch.
                double totalPercent = 0.0;
                float totalCount = 0.0f;
                BigDecimal totalPurchases = BigDecimal.ZERO;
                for (PurchasesByItemOrVendor item : (ArrayList<PurchasesByItemOrVendor>) vendorRows) {
                    totalCount += item.getCount();
                    totalPurchases = totalPurchases.add(item.getTotalPurchasesAmount());
                    totalPercent += item.getPercent();
                }
                // Here the float sum is printed directly, so counts 3 and 4 print as "7.0".
                reportPrint.getReportColumnsTotals().setReportColumnSecond(String.valueOf(totalCount));
                reportPrint.getReportColumnsTotals().setReportColumnThird(AmountFormatter.formatPercent(totalPercent));
                reportPrint.getReportColumnsTotals().setReportColumnFourth(AmountFormatter.formatAmount(amountFormatter, totalPurchases, currencyInfo));
                reportItems = reportPrintBuilder.buildVendorRows(amountFormatter, currencyInfo, reportPrint.getReportFor());
                break;
            }
        }
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        reportPrint.getReportItems().clear();
        reportPrint.getReportItems().addAll(reportItems);
    }

    /**
     * Builds a name from a prefix for the report type plus both header dates, with every '/', '.'
     * and '-' in them turned into '_'; a from date "a/b" and a to date "c.d" give
     * "Purchases_Trending_a_b_to_c_d".
     */
    public static String buildFileName(ReportPrint reportPrint) {
        String prefix;
        switch (reportPrint.getReportFor()) {
            case PURCHASES_TRENDING:
                prefix = "Purchases_Trending_";
                break;
            case PURCHASES_BY_VENDORS:
                prefix = "Purchases_By_Vendors_";
                break;
            case PURCHASES_BY_ITEMS:
                prefix = "Purchases_By_Items_";
                break;
            default:
                // A report type with no prefix returns null after this call.
                BranchErrors.noMatchingBranch();
                return null;
        }
        // Date separators become underscores so the dates fit in a file name.
        return new StringBuilder(prefix)
                .append(reportPrint.getReportHeader().getFromDate().replace("/", "_").replace(".", "_").replace("-", "_"))
                .append("_to_")
                .append(reportPrint.getReportHeader().getToDate().replace("/", "_").replace(".", "_").replace("-", "_"))
                .toString();
    }

    /**
     * Turns each vendorRows entry into report columns, in list order. The vendor report gets five
     * filled columns, including the completed amount, with the count cast to int.
     */
    public final ArrayList buildVendorRows(AmountFormatter amountFormatter, CurrencyInfo currencyInfo, ReportPrint.ReportFor reportFor) {
        ArrayList rows = this.vendorRows;
        if (reportFor == ReportPrint.ReportFor.PURCHASES_BY_VENDORS) {
            ArrayList vendorColumns = new ArrayList(CollectionUtils.collectionSizeOrDefault(rows, 10));
            Iterator it = rows.iterator();
            // Calling getClass on the iterator and on each row throws NullPointerException on a
            // null before the cast.
            it.getClass();
            while (it.hasNext()) {
                Object next = it.next();
                next.getClass();
                PurchasesByItemOrVendor purchasesByItemOrVendor = (PurchasesByItemOrVendor) next;
                vendorColumns.add(new ReportColumns(purchasesByItemOrVendor.getName(), String.valueOf((int) purchasesByItemOrVendor.getCount()), AmountFormatter.formatPercent(purchasesByItemOrVendor.getPercent()), AmountFormatter.formatAmount(amountFormatter, purchasesByItemOrVendor.getTotalPurchasesAmount(), currencyInfo), AmountFormatter.formatAmount(amountFormatter, purchasesByItemOrVendor.getTotalCompletedAmount(), currencyInfo)));
            }
            return vendorColumns;
        }
        // Other report types get an item row whose count is the float as text and whose fifth
        // column is passed as null.
        ArrayList itemColumns = new ArrayList(CollectionUtils.collectionSizeOrDefault(rows, 10));
        Iterator itemIterator = rows.iterator();
        itemIterator.getClass();
        while (itemIterator.hasNext()) {
            Object nextItem = itemIterator.next();
            nextItem.getClass();
            PurchasesByItemOrVendor item = (PurchasesByItemOrVendor) nextItem;
            itemColumns.add(new ReportColumns(item.getName(), String.valueOf(item.getCount()), AmountFormatter.formatPercent(item.getPercent()), AmountFormatter.formatAmount(amountFormatter, item.getTotalPurchasesAmount(), currencyInfo), null, 16, null));
        }
        return itemColumns;
    }

    /**
     * Scale is the page width over the base width: a page width of 1200 on a base of 600 gives
     * 2.0. With a base height of 800 and pageHeight 0, the first page is 1600 tall. Only the first
     * page gets this fallback; later pages are created with pageHeight as passed.
     */
    public final ArrayList createPageViews(Context context, ReportPrint reportPrint, int pageWidth, int pageHeight, int baseWidth, int baseHeight) {
        int missingViewId;
        context.getClass();
        reportPrint.getClass();
        float scale = (pageWidth * 1.0f) / baseWidth;
        ArrayList pages = new ArrayList();
        int firstPageHeight = pageHeight == 0 ? (int) (baseHeight * scale) : pageHeight;
        ReportHelper reportHelper = this.pageFactory;
        // The first page is made before any rows are placed, so a report with no rows still yields
        // one page.
        ReportPageInfo createPage = reportHelper.createPage(context, reportPrint, pageWidth, firstPageHeight, scale);
        pages.add(createPage.getView());
        Iterator it = reportPrint.getReportItems().iterator();
        it.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            ReportColumns reportColumns = (ReportColumns) next;
            // The width spec is EXACTLY the page's first measure-spec value and the height spec is
            // UNSPECIFIED, so the row is measured at its natural height for the page width.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(((Number) createPage.getMeasureSpec().first).intValue(), 1073741824);
            int unspecifiedMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            // Each row inflates its own layout with no parent, which is why layout params are set
            // on it by hand further down.
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_report_purchases_page_item, (ViewGroup) null, false);
            LinearLayout linearLayout = (LinearLayout) inflate;
            // The five columns are looked up in the order fifth, first, fourth, second, third; the
            // first one missing makes the loop throw with that view's resource name.
            TextView fifthColumn = (TextView) ViewFinder.findRequiredView(inflate, R.id.tvReportItemColumnFifth);
            if (fifthColumn == null) {
                missingViewId = R.id.tvReportItemColumnFifth;
            } else {
                TextView firstColumn = (TextView) ViewFinder.findRequiredView(inflate, R.id.tvReportItemColumnFirst);
                if (firstColumn != null) {
                    TextView fourthColumn = (TextView) ViewFinder.findRequiredView(inflate, R.id.tvReportItemColumnFourth);
                    if (fourthColumn != null) {
                        TextView secondColumn = (TextView) ViewFinder.findRequiredView(inflate, R.id.tvReportItemColumnSecond);
                        if (secondColumn != null) {
                            TextView thirdColumn = (TextView) ViewFinder.findRequiredView(inflate, R.id.tvReportItemColumnThird);
                            if (thirdColumn != null) {
                                // Full parent width and content height; the weight helper then
                                // adjusts the row by the page scale.
                                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                LayoutWeightHelper.applyWeight(linearLayout, scale);
                                ReportHelper.applyColumnStyles(firstColumn, secondColumn, thirdColumn, fourthColumn, fifthColumn, reportPrint.getReportFor());
                                firstColumn.setText(reportColumns.getReportColumnFirst());
                                secondColumn.setText(reportColumns.getReportColumnSecond());
                                thirdColumn.setText(reportColumns.getReportColumnThird());
                                fourthColumn.setText(reportColumns.getReportColumnFourth());
                                fifthColumn.setText(reportColumns.getReportColumnFifth());
                                linearLayout.measure(makeMeasureSpec, unspecifiedMeasureSpec);
                                int measuredHeight = linearLayout.getMeasuredHeight();
                                // Start a new page when the row no longer fits on the current one.
                                if (((Number) createPage.getMeasureSpec().second).intValue() - createPage.getOccupiedHeight() < measuredHeight) {
                                    createPage = reportHelper.createPage(context, reportPrint, pageWidth, pageHeight, scale);
                                    pages.add(createPage.getView());
                                }
                                createPage.getItemContainer().addView(linearLayout);
                                // Occupied height grows by each placed row, which drives the fit
                                // check for the next row.
                                createPage.setOccupiedHeight(createPage.getOccupiedHeight() + measuredHeight);
                                continue;
                            } else {
                                missingViewId = R.id.tvReportItemColumnThird;
                            }
                        } else {
                            missingViewId = R.id.tvReportItemColumnSecond;
                        }
                    } else {
                        missingViewId = R.id.tvReportItemColumnFourth;
                    }
                } else {
                    missingViewId = R.id.tvReportItemColumnFirst;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingViewId)));
        }
        // Second pass, run once all pages exist, because the page count is needed for the
        // "n/total" footer, for example "2/3".
        Iterator pageIterator = pages.iterator();
        int pageIndex = 0;
        while (pageIterator.hasNext()) {
            Object nextPage = pageIterator.next();
            int nextIndex = pageIndex + 1;
            nextPage.getClass();
            View view = (View) nextPage;
            TextView pageNumberView = (TextView) view.findViewById(R.id.tvFooterPageNo);
            pageNumberView.setText((pageIndex + 1) + "/" + pages.size());
            // The totals block and its divider are hidden on every page but the last,
            // so totals print once at the end.
            if (pageIndex != pages.size() - 1) {
                view.findViewById(R.id.reportTotalColumnsLayoutDivider).setVisibility(View.GONE);
                ((LinearLayout) view.findViewById(R.id.reportTotalColumnsLayout)).setVisibility(View.GONE);
            }
            pageIndex = nextIndex;
        }
        return pages;
    }

    /**
     * PRINT launches the print task; any other action, including null, launches the share task
     * with the action and image share mode. Both run in this builder's scope, so destroying the
     * activity cancels them, and onComplete receives their outcome.
     */
    public final void generateReport(BaseActivity activity, CurrencyInfo currencyInfo, ReportFilter reportFilter, ReportPrint reportPrint, AmountFormatter amountFormatter, ShareData reportAction, ImageShareMode imageShareMode, Callback onComplete) {
        kotlinx.coroutines.CoroutineScope taskScope = this.scope;
        if (reportAction == ShareData.PRINT) {
            CoroutineLauncher.launch$default(taskScope, null, null, new PrintReportTask(this, reportPrint, currencyInfo, amountFormatter, reportFilter, activity, onComplete, null), 3);
            return;
        }
        CoroutineLauncher.launch$default(taskScope, null, null, new ShareReportTask(this, reportPrint, currencyInfo, amountFormatter, reportFilter, activity, reportAction, imageShareMode, onComplete, null), 3);
    }

    /**
     * Only onDestroy does work; the other lifecycle callbacks are intentionally empty.
     */
    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Unregisters first and then cancels the scope with no cause, ending every task launched
        // by generateReport.
        this.lifecycleOwner.lifecycleRegistry.removeObserver(this);
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onPause(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    }
}
