/*
 * Runs in two steps on the purchases-by-vendor activity. invoke fills the report print's header
 * and column titles from the received business, then observes that business's currencies.
 * onCurrencies, called on each emission, builds the currency dropdown, the report adapter and the
 * period dropdown, and applies the filter only when one was passed in. onCurrencies reads
 * activity.business rather than the received value, and invoke does not set activity.business, so
 * the field must already hold a business.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByVendorActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchases-by-vendor screen got its business (kind 2): the printed report's header and
 * columns are set, the business's currencies fill the currency dropdown (the filter's currency,
 * else the business's, shown), the vendor list is made in that currency, the period dropdown is
 * filled, and the report of the filter the screen was opened with is loaded.
 */
public final class BusinessChangeAction implements Callback {
    public final PurchasesByVendorActivity activity;
    public final int kind;

    public BusinessChangeAction(PurchasesByVendorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        PurchasesByVendorActivity activity = this.activity;
        Business business = (Business) value;
        ReportPrint print = activity.reportPrint;
        print.getReportHeader().setReportTitle(activity.getString(R.string.text_purchases_by_vendors));
        // In demo mode a fixed placeholder name is printed instead of the real business name.
        print.getReportHeader().setBusinessName(activity.isDemoMode ? "Your Business Name" : business.getBusinessName());
        print.getReportColumnsTitles().setReportColumnFirst(activity.getString(R.string.text_report_vendor));
        print.getReportColumnsTitles().setReportColumnSecond(activity.getString(R.string.text_report_orders));
        print.getReportColumnsTitles().setReportColumnThird(activity.getString(R.string.text_item_percent));
        print.getReportColumnsTitles().setReportColumnFourth(activity.getString(R.string.text_purchases));
        print.getReportColumnsTotals().setReportColumnFirst(activity.getString(R.string.text_total));
        LiveData currencies = ((CurrencyViewModel) activity.vendorViewModel.getValue()).getCurrencies(business.getBusinessId());
        // Every invoke adds another observer on a newly requested currencies source, and each one
        // runs onCurrencies on its emissions.
        currencies.observe(activity, new ObserverAdapter(26, (Callback) this::onCurrencies));
        return kotlin.Unit.INSTANCE;
    }

    private Object onCurrencies(Object value) {
        PurchasesByVendorActivity activity = this.activity;
        ReportFilter filter = activity.reportFilter;
        // The filter's currency wins when it is set. With no filter, or a filter without a code,
        // the business's own currency code is used.
        String code = filter != null && filter.getCurrencyCode() != null ? filter.getCurrencyCode()
                : activity.business.getCurrencyInfo().getCurrencyCode();
        activity.currencyList.clear();
        if (value instanceof List) {
            // A non-list value leaves currencyList empty, so the dropdown then holds only the
            // chosen code.
            activity.currencyList.addAll((List) value);
        }
        ArrayList<String> codes = new ArrayList<>();
        for (Object currency : activity.currencyList) {
            codes.add(((CurrencyInfo) currency).getCurrencyCode());
        }
        // Keeps the chosen code selectable even when it is not among the saved currencies: saved
        // [USD, EUR] with code INR give [USD, EUR, INR].
        if (!codes.contains(code)) {
            codes.add(code);
        }
        CurrencyInfo chosen = activity.findCurrencyByCode(code);
        // When findCurrencyByCode gives null, the business's currency info is left unchanged.
        if (chosen != null) {
            activity.business.setCurrencyInfo(activity.business.getCurrencyInfo().copyCountryCodeAndSymbol(chosen));
        }
        ActivityPurchasesByItemsBinding binding = activity.binding;
        binding.tvCurrencyCode.setSimpleItems(codes.toArray(new String[0]));
        binding.tvCurrencyCode.setText(code, false);
        binding.tvCurrencyCode.setOnItemClickListener(new ReportFilterItemListener(5, activity, codes));
        // The adapter is rebuilt after the currency update above, so report amounts use the chosen
        // currency info.
        activity.reportAdapter = new ItemSalesAdapter((AmountFormatter) activity.currencyViewModel.getValue(),
                activity.business.getCurrencyInfo());
        binding.recyclerView.setAdapter(activity.reportAdapter);
        String[] periods = activity.getResources().getStringArray(R.array.report_days);
        // The second entry of report_days becomes the default period, set only when the array has
        // at least two entries.
        if (periods.length > 1) {
            binding.dateRangeDropdown.setText(periods[1], false);
            activity.reportDaysSelection = binding.dateRangeDropdown.getText().toString();
        }
        binding.dateRangeDropdown.setOnItemClickListener(new ReportFilterItemListener(4, periods, activity));
        // A passed-in filter overrides that default period and is then applied. Without one, this
        // method loads no report.
        if (filter != null) {
            binding.dateRangeDropdown.setText(filter.getReportDaysSelection(), false);
            activity.reportDaysSelection = filter.getReportDaysSelection();
            activity.applyFilter(filter);
        }
        return kotlin.Unit.INSTANCE;
    }
}
