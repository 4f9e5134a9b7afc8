/*
 * Turns a dropdown click on one of four purchase report screens into a filter handed to that
 * screen's applyFilter. The constructor's kind fixes both the screen and the role of the click,
 * and on each click the two Object fields are cast back to the types that kind expects. A
 * date-range click either opens a date range picker or builds a fresh ReportFilter from a computed
 * range and the business's current currency code. A currency click changes the business's currency
 * info and re-applies the existing filter, if there is one. No state is kept between clicks; all
 * of it lives on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByVendorActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

/**
 * Item click listener for the dropdowns of the purchase report screens. Even kinds handle the
 * choice of a date range, odd kinds the choice of a currency code from a list.
 */
public final class ReportFilterItemListener implements AdapterView.OnItemClickListener {

    /**
     * Selects the branch in onItemClick: 0 and 1 for PurchasesByItemsActivity, 2 and 3 for
     * PurchasesByTimeActivity, 4 and 5 for PurchasesByVendorActivity, and 6 or any other value for
     * PurchasesReportActivity.
     */
    public final int kind;
    /**
     * For date-range kinds this is the String[] of dropdown labels, and for kind 1 it is the
     * currency code list; for kinds 3, 5 and the default branch it is the activity itself.
     */
    public final Object payload;
    /**
     * For date-range kinds and kind 1 this is the activity; for kinds 3, 5 and the default branch
     * it is the ArrayList of currency codes, so callers must pass those two in the swapped order.
     */
    public final Object owner;

    /**
     * Nothing checks that kind, payload and owner match, so a wrong pairing only shows up as a
     * ClassCastException when an item is clicked.
     */
    public ReportFilterItemListener(int kind, Object payload, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Shortcut for kind 1, the currency dropdown of PurchasesByItemsActivity, with the activity as
     * owner and the code list as payload.
     */
    public ReportFilterItemListener(PurchasesByItemsActivity owner, ArrayList payload) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Called by the AdapterView with the clicked position. The view and id are not read, and the
     * position indexes straight into the label array or currency list held in payload or owner.
     */
    @Override
    public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
        // Each case ends in a return, so no branch falls through into the next.
        switch (this.kind) {
            case 0: {
                String[] dateRangeOptions = (String[]) this.payload;
                PurchasesByItemsActivity activity = (PurchasesByItemsActivity) this.owner;
                // With a four-label array, position 3 opens the picker and positions 0 to 2 take
                // the preset path below.
                int index = position;
                // The last option lets the user pick a custom range.
                if (index == dateRangeOptions.length - 1) {
                    String title = activity.getString(R.string.text_select_date_range);
                    // The picker gets a MenuActionListener built from the index and this activity;
                    // no filter is changed here, so any update happens through that listener.
                    CloseableHelper.showDateRangePicker(activity, title, new MenuActionListener(index, 5, activity));
                } else {
                    // The preset path needs the view binding to read the dropdown's text, so a
                    // missing binding stops the click.
                    ActivityPurchasesByItemsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // Ensures the method never continues with a null binding, even if the call
                        // above returned.
                        throw null;
                    } else {
                        // Keeps the label now shown in the dropdown on the activity, separate from
                        // the numeric index passed into the filter.
                        activity.reportDaysSelection = binding.dateRangeDropdown.getText().toString();
                        Pair dateRange;
                        // Maps the position to a start/end pair from static ReportViewModel
                        // helpers; index 0 asks lastNDaysRange for 6 and index 1 asks it for 29.
                        switch (index) {
                            case 0:
                                activity.getReportViewModel();
                                dateRange = ReportViewModel.lastNDaysRange(6);
                                break;
                            case 1:
                                activity.getReportViewModel();
                                dateRange = ReportViewModel.lastNDaysRange(29);
                                break;
                            case 2:
                                activity.getReportViewModel();
                                dateRange = ReportViewModel.thisMonthRange();
                                break;
                            case 3:
                                activity.getReportViewModel();
                                dateRange = ReportViewModel.thisQuarterRange();
                                break;
                            case 4:
                                activity.getReportViewModel();
                                dateRange = ReportViewModel.thisYearRange();
                                break;
                            case 5:
                                activity.getReportViewModel();
                                dateRange = ReportViewModel.lastMonthRange();
                                break;
                            case 6:
                                activity.getReportViewModel();
                                dateRange = ReportViewModel.lastQuarterRange();
                                break;
                            case 7:
                                activity.getReportViewModel();
                                dateRange = ReportViewModel.lastYearRange();
                                break;
                            // Positions past 7 get the same range as index 1. For example, with
                            // ten labels, position 8 is not the last entry, so it lands here with
                            // lastNDaysRange(29).
                            default:
                                activity.getReportViewModel();
                                dateRange = ReportViewModel.lastNDaysRange(29);
                                break;
                        }

                        // Builds a new filter rather than editing activity.reportFilter. The
                        // pair's first and second values are unboxed as longs, the currency code
                        // is read from the business at click time, the position is the fourth
                        // argument, and the remaining arguments are fixed as written.
                        ReportFilter filter = new ReportFilter(
                                ((Number) dateRange.first).longValue(),
                                ((Number) dateRange.second).longValue(),
                                activity.business.getCurrencyInfo().getCurrencyCode(),
                                index,
                                null,
                                16,
                                null
                        );
                        // This screen hands the filter over without updating a range text view,
                        // unlike kinds 2 and 6.
                        activity.applyFilter(filter);
                    }
                }
            }
            return;
            // Currency choice on the items screen.
            case 1: {
                int position1 = position;
                PurchasesByItemsActivity activity = (PurchasesByItemsActivity) this.owner;
                ArrayList currencyList = (ArrayList) this.payload;
                // Looks up the code at the clicked position; a position outside the list throws
                // IndexOutOfBoundsException from ArrayList.get.
                CurrencyInfo currencyInfo = activity.findCurrencyByCode((String) currencyList.get(position1));
                // An unknown code leaves both the business currency and the filter unchanged.
                if (currencyInfo == null) {
                    return;
                } else {
                    // Replaces the business's currency info with the result of
                    // copyCountryCodeAndSymbol, called on the current info with the found entry.
                    // Later date-range clicks build their filters from this new info.
                    activity.business.setCurrencyInfo(activity.business.getCurrencyInfo().copyCountryCodeAndSymbol(currencyInfo));
                    ReportFilter filter = activity.reportFilter;
                    // Before any filter has been applied there is nothing to refresh, and the new
                    // currency reaches the report only through the next filter built from the
                    // business.
                    if (filter != null) {
                        // Takes the code from the business's updated info rather than from the
                        // looked-up entry, so the filter matches what the business now holds.
                        filter.setCurrencyCode(activity.business.getCurrencyInfo().getCurrencyCode());
                        // Re-applies the same filter object, with its dates and index unchanged.
                        activity.applyFilter(filter);
                    }
                }
            }
            return;
            // Date-range choice on the time screen. It uses the same range mapping as kind 0 and
            // also refreshes the visible range text before applying the filter.
            case 2: {
                String[] dateRangeOptions1 = (String[]) this.payload;
                PurchasesByTimeActivity activity2 = (PurchasesByTimeActivity) this.owner;
                int index1 = position;

                // As in kind 0, only the final label opens the picker.
                if (index1 == dateRangeOptions1.length - 1) {
                    String title = activity2.getString(R.string.text_select_date_range);
                    // Differs from kind 0 only in the MenuActionListener's second argument and the
                    // activity passed.
                    CloseableHelper.showDateRangePicker(activity2, title, new MenuActionListener(index1, 6, activity2));
                } else {
                    ActivityPurchasesByTimeBinding binding1 = activity2.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The dropdown field is cast to MaterialAutoCompleteTextView before its text
                    // is read and stored on the activity.
                    activity2.reportDaysSelection = ((MaterialAutoCompleteTextView) binding1.dateRangeDropdown).getText().toString();

                    Pair dateRange1;
                    // Same index-to-range table as kind 0, and the default again repeats index 1's
                    // range.
                    switch (index1) {
                        case 0:
                            activity2.getReportViewModel();
                            dateRange1 = ReportViewModel.lastNDaysRange(6);
                            break;
                        case 1:
                            activity2.getReportViewModel();
                            dateRange1 = ReportViewModel.lastNDaysRange(29);
                            break;
                        case 2:
                            activity2.getReportViewModel();
                            dateRange1 = ReportViewModel.thisMonthRange();
                            break;
                        case 3:
                            activity2.getReportViewModel();
                            dateRange1 = ReportViewModel.thisQuarterRange();
                            break;
                        case 4:
                            activity2.getReportViewModel();
                            dateRange1 = ReportViewModel.thisYearRange();
                            break;
                        case 5:
                            activity2.getReportViewModel();
                            dateRange1 = ReportViewModel.lastMonthRange();
                            break;
                        case 6:
                            activity2.getReportViewModel();
                            dateRange1 = ReportViewModel.lastQuarterRange();
                            break;
                        case 7:
                            activity2.getReportViewModel();
                            dateRange1 = ReportViewModel.lastYearRange();
                            break;
                        default:
                            activity2.getReportViewModel();
                            dateRange1 = ReportViewModel.lastNDaysRange(29);
                            break;
                    }

                    Pair dateRange = dateRange1;

                    // Built once and then used for both the text and applyFilter, so both show the
                    // same range.
                    ReportFilter filter2 = new ReportFilter(
                            ((Number) dateRange.first).longValue(),
                            ((Number) dateRange.second).longValue(),
                            activity2.business.getCurrencyInfo().getCurrencyCode(),
                            index1,
                            null,
                            16,
                            null
                    );

                    // Reads the binding again because the text view lives on it, with the same
                    // null guard as above.
                    ActivityPurchasesByTimeBinding binding2 = activity2.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TextView textView = (MaterialTextView) binding2.dateRangeText;

                    activity2.getReportViewModel();
                    // Start and end are read back from the filter through its getters rather than
                    // taken from the pair.
                    long startDate = filter2.getOrderDateStart();
                    long endDate = filter2.getOrderDateEnd();
                    String dateFormatPattern = activity2.business.getCurrencyInfo().getDateFormatPattern();
                    // Formats with the date pattern stored in the business's currency info, so a
                    // currency change also changes how later ranges are printed.
                    String formatDateRange = ReportViewModel.formatDateRange(startDate, endDate, dateFormatPattern);

                    // The text is set before applyFilter runs.
                    textView.setText(formatDateRange);
                    activity2.applyFilter(filter2);
                }

                return;
            }
            // Currency choice on the time screen. Here payload holds the activity and owner holds
            // the code list, the reverse of kind 1.
            case 3: {
                int position2 = position;
                PurchasesByTimeActivity activity = (PurchasesByTimeActivity) this.payload;
                ArrayList currencyList2 = (ArrayList) this.owner;
                // Same lookup as kind 1; an out-of-range position throws from ArrayList.get, and
                // an unknown code returns with no change.
                CurrencyInfo currencyInfo2 = activity.findCurrencyByCode((String) currencyList2.get(position2));
                if (currencyInfo2 == null) {
                    return;
                } else {
                    // Same currency update as kind 1, so later filters built on this screen use
                    // the new code.
                    activity.business.setCurrencyInfo(activity.business.getCurrencyInfo().copyCountryCodeAndSymbol(currencyInfo2));
                    ReportFilter filter3 = activity.reportFilter;
                    // Updates and re-applies the existing filter only when one has been set.
                    if (filter3 != null) {
                        filter3.setCurrencyCode(activity.business.getCurrencyInfo().getCurrencyCode());
                        activity.applyFilter(filter3);
                    }
                }
            }
            return;
            // Date-range choice on the vendor screen. Like kind 0, it opens the picker on the last
            // label, otherwise builds a fresh filter, and refreshes no text view.
            case 4: {
                String[] dateRangeOptions2 = (String[]) this.payload;
                PurchasesByVendorActivity activity1 = (PurchasesByVendorActivity) this.owner;
                int index2 = position;
                if (index2 == dateRangeOptions2.length - 1) {
                    String title = activity1.getString(R.string.text_select_date_range);
                    // Same picker call as the other date-range kinds, with this screen's own
                    // second argument and activity.
                    CloseableHelper.showDateRangePicker(activity1, title, new MenuActionListener(index2, 7, activity1));
                } else {
                    // The binding must exist to read the dropdown label; a null binding ends the
                    // click with an exception.
                    ActivityPurchasesByItemsBinding binding = activity1.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // Stores the dropdown label before the range is computed, as the other
                        // screens do.
                        activity1.reportDaysSelection = binding.dateRangeDropdown.getText().toString();
                        Pair dateRange2;
                        // Same table again: 0 to 7 pick a helper, and anything else falls back to
                        // lastNDaysRange(29).
                        switch (index2) {
                            case 0:
                                activity1.getReportViewModel();
                                dateRange2 = ReportViewModel.lastNDaysRange(6);
                                break;
                            case 1:
                                activity1.getReportViewModel();
                                dateRange2 = ReportViewModel.lastNDaysRange(29);
                                break;
                            case 2:
                                activity1.getReportViewModel();
                                dateRange2 = ReportViewModel.thisMonthRange();
                                break;
                            case 3:
                                activity1.getReportViewModel();
                                dateRange2 = ReportViewModel.thisQuarterRange();
                                break;
                            case 4:
                                activity1.getReportViewModel();
                                dateRange2 = ReportViewModel.thisYearRange();
                                break;
                            case 5:
                                activity1.getReportViewModel();
                                dateRange2 = ReportViewModel.lastMonthRange();
                                break;
                            case 6:
                                activity1.getReportViewModel();
                                dateRange2 = ReportViewModel.lastQuarterRange();
                                break;
                            case 7:
                                activity1.getReportViewModel();
                                dateRange2 = ReportViewModel.lastYearRange();
                                break;
                            default:
                                activity1.getReportViewModel();
                                dateRange2 = ReportViewModel.lastNDaysRange(29);
                                break;
                        }

                        // Same filter layout as kind 0, taking the currency code from the vendor
                        // screen's business.
                        ReportFilter filter4 = new ReportFilter(
                                ((Number) dateRange2.first).longValue(),
                                ((Number) dateRange2.second).longValue(),
                                activity1.business.getCurrencyInfo().getCurrencyCode(),
                                index2,
                                null,
                                16,
                                null
                        );
                        // Only applies the filter; no range text is updated on this screen.
                        activity1.applyFilter(filter4);
                    }
                }
            }
            return;
            // Currency choice on the vendor screen, again with the activity in payload and the
            // code list in owner.
            case 5: {
                int position3 = position;
                PurchasesByVendorActivity activity = (PurchasesByVendorActivity) this.payload;
                ArrayList currencyList3 = (ArrayList) this.owner;
                // Looks up the clicked code; a null result returns without touching business or
                // filter.
                CurrencyInfo currencyInfo3 = activity.findCurrencyByCode((String) currencyList3.get(position3));
                if (currencyInfo3 == null) {
                    return;
                } else {
                    // Replaces the business's currency info exactly as in kinds 1 and 3.
                    activity.business.setCurrencyInfo(activity.business.getCurrencyInfo().copyCountryCodeAndSymbol(currencyInfo3));
                    ReportFilter filter5 = activity.reportFilter;
                    // Refreshes the existing filter's currency code and re-applies it, and does
                    // nothing more if no filter exists yet.
                    if (filter5 != null) {
                        filter5.setCurrencyCode(activity.business.getCurrencyInfo().getCurrencyCode());
                        activity.applyFilter(filter5);
                    }
                }
            }
            return;
            // Date-range choice on the main report screen. Like kind 2 it refreshes the range
            // text, and it also calls BaseActivity.showProgress first.
            case 6: {
                String[] dateRangeOptions3 = (String[]) this.payload;
                PurchasesReportActivity activity = (PurchasesReportActivity) this.owner;
                int index3 = position;
                // The last label opens the picker, and nothing else on this path runs.
                if (index3 == dateRangeOptions3.length - 1) {
                    String title = activity.getString(R.string.text_select_date_range);
                    CloseableHelper.showDateRangePicker(activity, title, new MenuActionListener(index3, 8, activity));
                } else {
                    // Called only on the preset path, before the binding is read, with its
                    // arguments passed as written.
                    BaseActivity.showProgress(activity, null, 3);
                    ActivityReportBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Records the dropdown label on the activity once the binding is known to be
                    // set.
                    activity.reportDaysSelection = binding3.dateRangeDropdown.getText().toString();
                    Pair dateRange3;
                    // Same position-to-range mapping as the other screens, with the same default.
                    switch (index3) {
                        case 0:
                            activity.getReportViewModel();
                            dateRange3 = ReportViewModel.lastNDaysRange(6);
                            break;
                        case 1:
                            activity.getReportViewModel();
                            dateRange3 = ReportViewModel.lastNDaysRange(29);
                            break;
                        case 2:
                            activity.getReportViewModel();
                            dateRange3 = ReportViewModel.thisMonthRange();
                            break;
                        case 3:
                            activity.getReportViewModel();
                            dateRange3 = ReportViewModel.thisQuarterRange();
                            break;
                        case 4:
                            activity.getReportViewModel();
                            dateRange3 = ReportViewModel.thisYearRange();
                            break;
                        case 5:
                            activity.getReportViewModel();
                            dateRange3 = ReportViewModel.lastMonthRange();
                            break;
                        case 6:
                            activity.getReportViewModel();
                            dateRange3 = ReportViewModel.lastQuarterRange();
                            break;
                        case 7:
                            activity.getReportViewModel();
                            dateRange3 = ReportViewModel.lastYearRange();
                            break;
                        default:
                            activity.getReportViewModel();
                            dateRange3 = ReportViewModel.lastNDaysRange(29);
                            break;
                    }

                    // Builds a fresh filter from the pair, the business's currency code at click
                    // time and the position.
                    ReportFilter filter = new ReportFilter(
                            ((Number) dateRange3.first).longValue(),
                            ((Number) dateRange3.second).longValue(),
                            activity.business.getCurrencyInfo().getCurrencyCode(),
                            index3,
                            null,
                            16,
                            null
                    );
                    // Reads the binding again for the range text view; a null binding throws here
                    // before the filter is applied.
                    ActivityReportBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        TextView dateRangeView = (MaterialTextView) binding4.dateRangeText;
                        activity.getReportViewModel();
                        long startDate = filter.getOrderDateStart();
                        long endDate = filter.getOrderDateEnd();
                        String dateFormatPattern = activity.business.getCurrencyInfo().getDateFormatPattern();
                        // Formats the filter's own start and end with the business's date pattern,
                        // as in kind 2.
                        String formattedRange = ReportViewModel.formatDateRange(startDate, endDate, dateFormatPattern);
                        dateRangeView.setText(formattedRange);
                        // Applies the filter only after the visible range text has been updated.
                        activity.applyFilter(filter);
                    }
                }
            }
            return;
            // Covers kind 7 and any other value: currency choice on the main report screen, with
            // the activity in payload and the code list in owner.
            default: {
                int position4 = position;
                PurchasesReportActivity activity = (PurchasesReportActivity) this.payload;
                ArrayList currencyList4 = (ArrayList) this.owner;
                // Resolves the clicked code; an unknown code returns and leaves everything as it
                // was.
                CurrencyInfo currencyInfo4 = activity.findCurrencyByCode((String) currencyList4.get(position4));
                if (currencyInfo4 == null) {
                    return;
                } else {
                    // Updates the business's currency info from the found entry, so later
                    // date-range filters use the new code.
                    activity.business.setCurrencyInfo(activity.business.getCurrencyInfo().copyCountryCodeAndSymbol(currencyInfo4));
                    ReportFilter filter6 = activity.reportFilter;
                    // Changes and re-applies the current filter only when one exists.
                    if (filter6 != null) {
                        filter6.setCurrencyCode(activity.business.getCurrencyInfo().getCurrencyCode());
                        activity.applyFilter(filter6);
                    }
                }
            }
            // Every branch has returned by this point, and the method produces no result.
            return;
        }
    }
}
