/*
 * Runs one step of loading the purchases-by-items report screen, with the step chosen by mode.
 * Mode 0 fills the print header and column labels, then observes the business list with a handler
 * that is given a mode-1 callback. Mode 1 works out the currency code and observes the business's
 * currencies with a handler that is given a mode-2 callback. Any other mode applies the chosen
 * currency, builds the list adapter and sets up the days dropdown, restoring a saved filter if one
 * exists. Every step works through fields of the shared activity and returns kotlin.Unit.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportColumns;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportHeader;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

public final class PurchasesByItemsCallback implements kotlin.jvm.functions.Function0 {
    public final PurchasesByItemsActivity activity;
    /**
     * Selects the branch in invoke: 0 and 1 are the first two steps, and every other value runs
     * the final setup.
     */
    public final int mode;

    public PurchasesByItemsCallback(PurchasesByItemsActivity purchasesByItemsActivity, int i) {
        this.mode = i;
        this.activity = purchasesByItemsActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        PurchasesByItemsActivity purchasesByItemsActivity = this.activity;
        // Every branch returns this value; the real work is done as side effects on the activity.
        Object unit = kotlin.Unit.INSTANCE;
        String str = null;
        switch (i) {
            case 0:
                ReportPrint reportPrint = purchasesByItemsActivity.reportPrint;
                ReportHeader reportHeader = reportPrint.getReportHeader();
                String string = purchasesByItemsActivity.getString(R.string.text_purchases_by_items);
                reportHeader.setReportTitle(string);
                // In demo mode a fixed placeholder name is printed, and the business field is not
                // read here.
                if (purchasesByItemsActivity.isDemoMode) {
                    str = "Your Business Name";
                } else {
                    Business business = purchasesByItemsActivity.business;
                    str = business.getBusinessName();
                }
                reportHeader.setBusinessName(str);
                ReportColumns reportColumnsTitles = reportPrint.getReportColumnsTitles();
                String string2 = purchasesByItemsActivity.getString(R.string.text_item_name);
                reportColumnsTitles.setReportColumnFirst(string2);
                String string3 = purchasesByItemsActivity.getString(R.string.text_tpl_qty_full);
                reportColumnsTitles.setReportColumnSecond(string3);
                String string4 = purchasesByItemsActivity.getString(R.string.text_item_percent);
                reportColumnsTitles.setReportColumnThird(string4);
                String string5 = purchasesByItemsActivity.getString(R.string.text_purchases);
                reportColumnsTitles.setReportColumnFourth(string5);
                // Only the first totals column gets a label here; the other totals columns are
                // left untouched.
                ReportColumns reportColumnsTotals = reportPrint.getReportColumnsTotals();
                String string6 = purchasesByItemsActivity.getString(R.string.text_total);
                reportColumnsTotals.setReportColumnFirst(string6);
                // The next step is not run here; it is given to the handler below, which is
                // observed with the activity as owner.
                PurchasesByItemsCallback next = new PurchasesByItemsCallback(purchasesByItemsActivity, 1);
                ObservableValue businesses = ((BusinessManager) purchasesByItemsActivity.businessVm.getValue()).loadAllBusinesses();
                DataLoadedHandler handler = new DataLoadedHandler(17, purchasesByItemsActivity, next);
                businesses.observe(purchasesByItemsActivity, new LiveDataObserver(24, handler));
                return unit;
            case 1:
                int defaultIndex = PurchasesByItemsActivity.DEFAULT_INDEX;
                PurchasesByItemsCallback onCurrencies = new PurchasesByItemsCallback(purchasesByItemsActivity, 2);
                ReportFilter reportFilter = purchasesByItemsActivity.reportFilter;
                String currencyCode;
                // The filter's currency wins over the business currency. The fallback runs when
                // there is no filter or the filter holds no code. For example, a filter with EUR
                // on a USD business gives EUR here, while businessCurrencyCode stays USD.
                if (reportFilter == null || (currencyCode = reportFilter.getCurrencyCode()) == null) {
                    currencyCode = purchasesByItemsActivity.business.getCurrencyInfo().getCurrencyCode();
                }
                String businessCurrencyCode = purchasesByItemsActivity.business.getCurrencyInfo().getCurrencyCode();
                ObservableValue currencies = ((CurrencyViewModel) purchasesByItemsActivity.currencyVm.getValue()).getCurrencies(purchasesByItemsActivity.business.getBusinessId());
                // The handler gets the selected code, the business's own code and the mode-2
                // callback.
                CurrencyLoadedHandler currencyHandler = new CurrencyLoadedHandler(purchasesByItemsActivity, currencyCode, onCurrencies, businessCurrencyCode, 4);
                currencies.observe(purchasesByItemsActivity, new LiveDataObserver(24, currencyHandler));
                return unit;
            default:
                ReportFilter reportFilter2 = purchasesByItemsActivity.reportFilter;
                // Repeats the currency choice from mode 1, because this step takes no arguments
                // and must read the filter again.
                if (reportFilter2 == null || (str = reportFilter2.getCurrencyCode()) == null) {
                    str = purchasesByItemsActivity.business.getCurrencyInfo().getCurrencyCode();
                }
                CurrencyInfo access$findCurrencyByCode = purchasesByItemsActivity.findCurrencyByCode(str);
                // When no currency matches the code, the step ends without building the adapter or
                // touching the dropdown.
                if (access$findCurrencyByCode != null) {
                    // The business currency info is replaced by the result of
                    // copyCountryCodeAndSymbol with the found currency, so the adapter built next
                    // uses the updated info.
                    purchasesByItemsActivity.business.setCurrencyInfo(purchasesByItemsActivity.business.getCurrencyInfo().copyCountryCodeAndSymbol(access$findCurrencyByCode));
                    // The adapter takes the filter view model as its amount formatter, together
                    // with the updated currency info.
                    ItemSalesAdapter itemSalesAdapter = new ItemSalesAdapter((AmountFormatter) purchasesByItemsActivity.filterVm.getValue(), purchasesByItemsActivity.business.getCurrencyInfo());
                    purchasesByItemsActivity.adapter = itemSalesAdapter;
                    ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding = purchasesByItemsActivity.binding;
                    // Every read of binding is checked; an unset binding throws Kotlin's
                    // uninitialized-property exception naming binding.
                    if (activityPurchasesByItemsBinding != null) {
                        activityPurchasesByItemsBinding.itemsRecyclerView.setAdapter(itemSalesAdapter);
                        String[] stringArray = purchasesByItemsActivity.getResources().getStringArray(R.array.report_days);
                        // An empty days array skips all dropdown setup, but the adapter stays
                        // attached.
                        if (stringArray.length != 0) {
                            ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding2 = purchasesByItemsActivity.binding;
                            if (activityPurchasesByItemsBinding2 != null) {
                                // Shows the entry at index 1 of report_days as the default, and
                                // the next lines record that same text in reportDaysSelection.
                                activityPurchasesByItemsBinding2.daysDropdown.setText(stringArray[1], false);
                                ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding3 = purchasesByItemsActivity.binding;
                                if (activityPurchasesByItemsBinding3 != null) {
                                    purchasesByItemsActivity.reportDaysSelection = activityPurchasesByItemsBinding3.daysDropdown.getText().toString();
                                    ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding4 = purchasesByItemsActivity.binding;
                                    if (activityPurchasesByItemsBinding4 != null) {
                                        activityPurchasesByItemsBinding4.daysDropdown.setOnItemClickListener(new ReportFilterItemListener(0, stringArray, purchasesByItemsActivity));
                                        // A saved filter overrides the default: its days text
                                        // replaces the dropdown text, and the whole filter is
                                        // passed to applyFilter.
                                        ReportFilter reportFilter3 = purchasesByItemsActivity.reportFilter;
                                        if (reportFilter3 != null) {
                                            String reportDaysSelection = reportFilter3.getReportDaysSelection();
                                            ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding5 = purchasesByItemsActivity.binding;
                                            if (activityPurchasesByItemsBinding5 != null) {
                                                activityPurchasesByItemsBinding5.daysDropdown.setText(reportDaysSelection, false);
                                                purchasesByItemsActivity.applyFilter(reportFilter3);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
