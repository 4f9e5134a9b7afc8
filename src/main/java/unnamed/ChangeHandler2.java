/*
 * Steps of the purchases-trending screen, chosen by kind. Kind 0 runs first: it builds the adapter
 * and dropdowns and ends by applying the filter, which is what later brings kinds 1, 2 and 3 their
 * values. Those kinds then fill the chart, the list, the totals and the currency dropdown. All
 * kinds share the activity's business currency: kinds 0 and 3 may replace it, and kinds 1 and 2
 * read it when formatting. payload is only used by kind 3.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByDay;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportColumns;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportHeader;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchases-trending screen steps, by kind:
 * 0 the current business is set: the printed report's header and column titles are filled, the
 *   list, the period dropdown and the currency shown are set up and the intent's filter applied;
 * 1 the trend arrived, a Pair2 of every day of the period (for the chart) and the days with orders
 *   (for the list and the printed report);
 * 2 the totals arrived (a ReportSummary);
 * 3 the currencies arrived (a List of CurrencyInfo) for the filter in payload.
 */
public final class ChangeHandler2 implements ActionFunction {
    public final PurchasesByTimeActivity activity;
    public final int kind;
    public final Object payload;

    public ChangeHandler2(PurchasesByTimeActivity activity, int kind) {
        this(activity, kind, null);
    }

    public ChangeHandler2(PurchasesByTimeActivity activity, int kind, Object payload) {
        this.activity = activity;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object value) {
        // binding, formatter and currency are read on each call, so a currency replaced by an
        // earlier step is the one used here.
        ActivityPurchasesByTimeBinding binding = activity.binding;
        AmountFormatter formatter = (AmountFormatter) activity.filterVm.getValue();
        CurrencyInfo currencyInfo = activity.business.getCurrencyInfo();
        switch (kind) {
            case 0: {
                // The header and column titles are set once here; the rows of the printed report
                // are filled later by kind 1.
                ReportHeader header = activity.reportPrint.getReportHeader();
                header.setReportTitle(activity.getString(R.string.text_purchases_trending));
                // In demo mode the printed header shows DemoData.BUSINESS_NAME instead of the real
                // business name.
                header.setBusinessName(activity.isDemoMode ? DemoData.BUSINESS_NAME : activity.business.getBusinessName());
                ReportColumns titles = activity.reportPrint.getReportColumnsTitles();
                titles.setReportColumnFirst(activity.getString(R.string.report_column_date));
                titles.setReportColumnSecond(activity.getString(R.string.report_orders));
                titles.setReportColumnThird(activity.getString(R.string.text_purchases));
                titles.setReportColumnFourth(activity.getString(R.string.report_column_completed));
                titles.setReportColumnFifth(activity.getString(R.string.report_column_completion));
                activity.reportPrint.getReportColumnsTotals().setReportColumnFirst(activity.getString(R.string.text_total));
                // The adapter is attached before applyFilter at the end of this case, because kind
                // 1 skips the list while adapter is still null.
                activity.adapter = new TrendingAdapter(formatter, currencyInfo);
                binding.recyclerView.setAdapter(activity.adapter);
                // The same days array feeds the dropdown items and the click listener, so a
                // clicked position indexes the same labels.
                String[] days = activity.getResources().getStringArray(R.array.report_days);
                binding.tvReportDays.setSimpleItems(days);
                binding.tvReportDays.setOnItemClickListener(new ReportFilterItemListener(2, days, activity));
                ReportFilter filter = activity.reportFilter;
                // With no filter yet, the range comes from ReportViewModel.lastNDaysRange(29),
                // with selection index 1 and label days[1], in the business's own currency.
                if (filter == null) {
                    Pair range = ReportViewModel.lastNDaysRange(29);
                    filter = new ReportFilter((Long) range.first, (Long) range.second,
                            currencyInfo.getCurrencyCode(), 1, days[1]);
                }
                // Passing false to setText stops the dropdown from filtering its list and popping
                // open when the text is set in code.
                binding.tvReportDays.setText(filter.getReportDaysSelection(), false);
                activity.reportDaysSelection = filter.getReportDaysSelection();
                binding.tvCurrencyCode.setText(filter.getCurrencyCode(), false);
                // A filter in another currency keeps the current decimal digits and the date and
                // number patterns; only the code changes.
                if (!filter.getCurrencyCode().equals(currencyInfo.getCurrencyCode())) {
                    // Until the currency list arrives the code alone is known.
                    activity.business.setCurrencyInfo(currencyInfo.copyCountryCodeAndSymbol(
                            new CurrencyInfo("", "", filter.getCurrencyCode(), "", 0, 0, currencyInfo.getDecimalDigits(),
                                    currencyInfo.getDateFormatPattern(), currencyInfo.getCurrencyFormatPattern())));
                }
                // The filter is applied last, after the adapter, dropdowns and currency are ready
                // for the results it triggers.
                activity.applyFilter(filter);
                break;
            }
            case 1: {
                // The progress closes even when the value is null, in which case both lists come
                // out empty.
                activity.hideProgress();
                Pair2 trend = (Pair2) value;
                // first holds every day of the period and goes to the chart; second holds only
                // days with orders and goes to the list and the printed report.
                List<PurchasesByDay> allDays = inBusinessPattern(trend == null ? null : (List<PurchasesByDay>) trend.first);
                List<PurchasesByDay> daysWithOrders = inBusinessPattern(trend == null ? null : (List<PurchasesByDay>) trend.second);
                if (activity.chartHelper != null) {
                    activity.chartHelper.update(allDays, activity.reportFilter, formatter, activity.business);
                }
                if (activity.adapter != null) {
                    // The currency is set again from the business's current one, since kind 3 can
                    // replace it after kind 0 built the adapter.
                    activity.adapter.currencyInfo = currencyInfo;
                    activity.adapter.setData(daysWithOrders);
                }
                // The rows are cleared, then refilled, so the printed report never mixes results
                // from two loads.
                activity.reportPrintBuilder.purchaseTrendRows.clear();
                activity.reportPrintBuilder.purchaseTrendRows.addAll(daysWithOrders);
                break;
            }
            case 2: {
                ReportSummary summary = (ReportSummary) value;
                // A null summary leaves the previous totals on screen.
                if (summary != null) {
                    binding.tvTotalPurchaseOrders.setText(String.valueOf(summary.getOrderCount()));
                    binding.tvTotalPurchases.setText(AmountFormatter.format(formatter, summary.getTotalAmount(), currencyInfo));
                    binding.tvTotalCompletion.setText(AmountFormatter.formatPercent(summary.getCompletionRate()));
                }
                break;
            }
            default: {
                // Clearing first means a repeated delivery does not duplicate entries; a value
                // that is not a List leaves the list empty.
                activity.currencies.clear();
                if (value instanceof List) {
                    activity.currencies.addAll((List) value);
                }
                ArrayList<String> codes = new ArrayList<>();
                for (Object currency : activity.currencies) {
                    codes.add(((CurrencyInfo) currency).getCurrencyCode());
                }
                // The filter carried in payload wins over the screen's current filter. With
                // neither, the business's own currency code is used.
                ReportFilter filter = payload instanceof ReportFilter ? (ReportFilter) payload : activity.reportFilter;
                String code = filter != null ? filter.getCurrencyCode() : currencyInfo.getCurrencyCode();
                CurrencyInfo match = activity.findCurrencyByCode(code);
                // Without a match the business keeps its currency, but the dropdown still shows
                // and remembers the requested code.
                if (match != null) {
                    activity.business.setCurrencyInfo(currencyInfo.copyCountryCodeAndSymbol(match));
                }
                MaterialAutoCompleteTextView dropdown = binding.tvCurrencyCode;
                dropdown.setSimpleItems(codes.toArray(new String[0]));
                dropdown.setText(code, false);
                // Selections go to ReportFilterItemListener kind 3 with the same codes list the
                // dropdown was given.
                dropdown.setOnItemClickListener(new ReportFilterItemListener(3, activity, codes));
                activity.selectedCurrencyCode = code;
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The days with their dates written in the business's date pattern. */
    private List<PurchasesByDay> inBusinessPattern(List<PurchasesByDay> days) {
        // Never returns null: a null input gives an empty list.
        ArrayList<PurchasesByDay> result = new ArrayList<>();
        if (days == null) {
            return result;
        }
        // The pattern is read once per call from the business's current currency, so a currency
        // change in kind 3 changes later dates.
        String pattern = activity.business.getCurrencyInfo().getDateFormatPattern();
        for (PurchasesByDay day : days) {
            // New objects are built, and the delivered days are left unchanged. Only the list date
            // is rewritten; the chart label and all counts and amounts are copied as they are.
            result.add(new PurchasesByDay(day.getDay(), DateFormatter.format(pattern, day.getDay()), day.getDayFormattedChart(),
                    day.getPurchaseOrderCount(), day.getTotalPurchasesAmount(), day.getTotalCompletedAmount(),
                    day.getCompletionRate()));
        }
        return result;
    }
}
