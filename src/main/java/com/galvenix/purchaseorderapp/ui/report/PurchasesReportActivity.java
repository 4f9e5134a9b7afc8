/*
 * Builds the report overview step by step: once the businesses load, the current business is
 * taken, then its currencies are loaded, and only then is the first filter applied. This way no
 * report is requested before a business and a currency code are known. applyFilter hands the
 * loading to PurchasesReportCallback kind 2, while the public show methods and onReportLoaded are
 * the drawing steps; the progress bar stays until onReportLoaded hides it. The view models are
 * created lazily through MultiFactory, and the three buttons open the detailed reports with the
 * current filter and demo flag.
 */
package com.galvenix.purchaseorderapp.ui.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ActionFunction;
import unnamed.ActivityReportBinding;
import unnamed.AmountFormatter;
import unnamed.BaseActivity;
import unnamed.BusinessManager;
import unnamed.ChartData;
import unnamed.CurrencyViewModel;
import unnamed.LineChartHelper;
import unnamed.MultiFactory;
import unnamed.ObserverAdapter;
import unnamed.PieChartHelper;
import unnamed.PurchasesReportCallback;
import unnamed.PurchasesReportViewModel;
import unnamed.Reflection;
import unnamed.ReportFilterItemListener;
import unnamed.ReportSummary;
import unnamed.ReportViewModel;

/**
 * The purchase report overview (More tab, "Purchase report"): for a period and currency, the
 * totals, the purchases trend, the top vendors and the top items of the current business, each
 * leading to its full report. Users without premium see the same screens filled with sample
 * orders ("demo mode") and an upgrade offer.
 */
public final class PurchasesReportActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public ActivityReportBinding binding;
    /**
     * A placeholder until the current business loads. onCreate already reads its currency info for
     * the chart data, so this field must not be null.
     */
    public Business business = new Business(0L, null, null, null, null, null, null, null, null, null, null, false, 0, null,
            false, 0L, 0L, null, null, null, 1048575, null);
    /**
     * Read once in onCreate, so a purchase made while the screen is open does not change it until
     * the screen is created again.
     */
    public boolean isDemoMode;
    /** Label of the period shown in the period dropdown, put back when a custom range is cancelled. */
    public String reportDaysSelection;
    public ReportFilter reportFilter;
    public final ArrayList<CurrencyInfo> currencies = new ArrayList<>();
    public LineChartHelper lineChartHelper;
    public PieChartHelper topVendorsChartHelper;
    public ChartData vendorsChartData;
    public final ArrayList<PurchasesByItemOrVendor> vendorRows = new ArrayList<>();
    /**
     * Each lazy view model is created on its first getValue, from this activity's store.
     */
    public final MultiFactory reportViewModelLazy = lazyViewModel(PurchasesReportViewModel.class);
    public final MultiFactory sessionViewModel = lazyViewModel(AmountFormatter.class);
    public final MultiFactory businessViewModel = lazyViewModel(BusinessManager.class);
    public final MultiFactory currencyViewModel = lazyViewModel(CurrencyViewModel.class);

    private MultiFactory lazyViewModel(Class<?> type) {
        return new MultiFactory(Reflection.getOrCreateKotlinClass(type), (Function0<Object>) this::getViewModelStore,
                (Function0<Object>) this::getDefaultViewModelProviderFactory,
                (Function0<Object>) this::getDefaultViewModelCreationExtras);
    }

    public final PurchasesReportViewModel getReportViewModel() {
        return (PurchasesReportViewModel) reportViewModelLazy.getValue();
    }

    public final AmountFormatter getAmountFormatter() {
        return (AmountFormatter) sessionViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setupToolbar(binding.includeToolbar.toolbar, getString(R.string.report_overview_title), true);
        // Reports of one's own orders are a premium feature; others see sample data.
        isDemoMode = !getAppPreferences().isPremium();
        binding.cardDemoMode.setVisibility(isDemoMode ? View.VISIBLE : View.GONE);
        binding.btnUpgrade.setOnClickListener(v -> getInAppBillingManager().showPaywall(false));
        lineChartHelper = new LineChartHelper(this, binding.lineChart);
        vendorsChartData = new ChartData(getAmountFormatter(), business.getCurrencyInfo());
        binding.recyclerViewVendors.setAdapter(vendorsChartData);
        topVendorsChartHelper = new PieChartHelper(this, binding.pieChart);
        topVendorsChartHelper.setData(vendorsChartData, 3);
        binding.btnViewTrending.setOnClickListener(v -> openReport(PurchasesByTimeActivity.class));
        binding.btnViewVendors.setOnClickListener(v -> openReport(PurchasesByVendorActivity.class));
        binding.btnViewItems.setOnClickListener(v -> openReport(PurchasesByItemsActivity.class));
        // The view model builds the report Intent; this screen only starts it.
        getReportViewModel().launchEvent.observe(this, intent -> startActivity(intent));
        // The progress bar stays until onReportLoaded hides it, directly or through
        // showOfflineMessage.
        showLoading();
        ((BusinessManager) businessViewModel.getValue()).loadAllBusinesses().observe(this,
                new ObserverAdapter(27, (ActionFunction) value -> {
                    // When no current business is found in the loaded list, nothing further loads
                    // and the loading indicator stays.
                    Business current = getAppPreferences().currentBusiness(value);
                    if (current != null) {
                        onBusinessLoaded(current);
                    }
                    return Unit.INSTANCE;
                }));
    }

    /** The current business is known: its currencies are loaded, then the first period is shown. */
    private void onBusinessLoaded(Business loaded) {
        business = loaded;
        vendorsChartData.currencyInfo = business.getCurrencyInfo();
        // The subtitle is left alone for a business without a name or when there is no toolbar. In
        // demo mode it labels the data as sample instead of naming the business.
        if (loaded.getBusinessName().length() > 0 && toolbar != null) {
            toolbar.setSubtitle(isDemoMode ? getString(R.string.report_sample_data) : loaded.getBusinessName());
        }
        ((CurrencyViewModel) currencyViewModel.getValue()).getCurrencies(business.getBusinessId()).observe(this,
                new ObserverAdapter(27, (ActionFunction) value -> {
                    // Anything other than a list is treated as no currencies, which still leaves
                    // the business's own code in the dropdown.
                    onCurrenciesLoaded(value instanceof List ? (List<CurrencyInfo>) value : new ArrayList<>());
                    return Unit.INSTANCE;
                }));
    }

    private void onCurrenciesLoaded(List<CurrencyInfo> list) {
        currencies.clear();
        currencies.addAll(list);
        ArrayList<String> codes = new ArrayList<>();
        for (CurrencyInfo currency : currencies) {
            codes.add(currency.getCurrencyCode());
        }
        // The business's currency is always offered and starts selected. Example: loaded USD and
        // EUR with a business in INR give the choices USD, EUR, INR, with INR shown.
        String code = business.getCurrencyInfo().getCurrencyCode();
        if (!codes.contains(code)) {
            codes.add(code);
        }
        binding.autoCompleteView.setSimpleItems(codes.toArray(new String[0]));
        // Passing false sets the text without filtering the dropdown's suggestions.
        binding.autoCompleteView.setText(code, false);
        binding.autoCompleteView.setOnItemClickListener(new ReportFilterItemListener(7, this, codes));
        String[] days = getResources().getStringArray(R.array.report_days);
        binding.dateRangeDropdown.setSimpleItems(days);
        binding.dateRangeDropdown.setOnItemClickListener(new ReportFilterItemListener(6, days, this));
        // The overview starts on the last 30 days.
        binding.dateRangeDropdown.setText(days[1], false);
        // Stored so that a cancelled custom range can put this label back.
        reportDaysSelection = days[1];
        unnamed.Pair range = ReportViewModel.lastNDaysRange(29);
        // The first report load starts here, only after the currencies are known.
        applyFilter(new ReportFilter((Long) range.first, (Long) range.second, code, 1, days[1]));
    }

    /** Shows the report for the filter: totals, trend, then (online) the vendors, and the items. */
    public final void applyFilter(ReportFilter filter) {
        // The label is taken from the dropdown, overriding whatever the caller put in the filter.
        filter.setReportDaysSelection(binding.dateRangeDropdown.getText().toString());
        reportFilter = filter;
        // Resets the chart's currency to the business's, whatever code the filter carries.
        vendorsChartData.currencyInfo = business.getCurrencyInfo();
        binding.dateRangeText.setText(ReportViewModel.formatDateRange(filter.getOrderDateStart(), filter.getOrderDateEnd(),
                business.getCurrencyInfo().getDateFormatPattern()));
        binding.tvOfflineMessage.setVisibility(View.GONE);
        showLoading();
        new PurchasesReportCallback(this, filter, 2).invoke();
    }

    private void openReport(Class<?> reportActivity) {
        // Taps before the first filter is applied do nothing.
        if (reportFilter != null) {
            getReportViewModel().openReport(reportActivity, reportFilter, isDemoMode);
        }
    }

    /** Whether the vendor part of the report can be loaded: the device is online. */
    public final boolean isLocked() {
        // True only with an active, connected network. A missing ConnectivityManager counts as
        // offline.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public final void showOfflineMessage() {
        binding.tvOfflineMessage.setVisibility(View.VISIBLE);
        // Also ends loading, so an offline report does not wait for the vendor part.
        onReportLoaded();
    }

    public final void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /** The last part of the report has been drawn. */
    public final void onReportLoaded() {
        binding.progressBar.setVisibility(View.GONE);
        hideProgress();
    }

    /**
     * Linear search of the loaded currencies. Returns null when the code is not among them, e.g. a
     * business code that onCurrenciesLoaded appended because the list lacked it.
     */
    public final CurrencyInfo findCurrencyByCode(String code) {
        for (CurrencyInfo currency : currencies) {
            if (currency.getCurrencyCode().equals(code)) {
                return currency;
            }
        }
        return null;
    }

    public final void showSummary(ReportSummary summary) {
        AmountFormatter formatter = getAmountFormatter();
        // Every amount here uses the business's currency info, not the currency code in the
        // filter.
        CurrencyInfo currencyInfo = business.getCurrencyInfo();
        binding.tvTotalPurchases.setText(AmountFormatter.format(formatter, summary.getTotalAmount(), currencyInfo));
        binding.tvTotalOrders.setText(String.valueOf(summary.getOrderCount()));
        binding.tvCompletionRate.setText(AmountFormatter.formatPercent(summary.getCompletionRate()));
        binding.tvCompletedAmount.setText(AmountFormatter.format(formatter, summary.getCompletedAmount(), currencyInfo));
        binding.tvPendingAmount.setText(AmountFormatter.format(formatter, summary.getPendingAmount(), currencyInfo));
        binding.tvCancelledAmount.setText(AmountFormatter.format(formatter, summary.getCancelledAmount(), currencyInfo));
    }

    /** The five items with the largest purchases, one per line. */
    public final void showTopItems(List<PurchasesByItemOrVendor> items) {
        if (items.isEmpty()) {
            binding.tvTopItems.setText(R.string.report_no_items);
            return;
        }
        StringBuilder text = new StringBuilder();
        // The list's order decides what shows: only the first five rows appear, e.g. of seven rows
        // only indices 0 to 4, and fewer rows give fewer lines.
        for (int i = 0; i < Math.min(5, items.size()); i++) {
            PurchasesByItemOrVendor item = items.get(i);
            // Newlines go between lines only, none at the end.
            if (i > 0) {
                text.append('\n');
            }
            text.append(getString(R.string.report_top_item_line, item.getName(),
                    AmountFormatter.format(getAmountFormatter(), item.getTotalPurchasesAmount(), business.getCurrencyInfo())));
        }
        binding.tvTopItems.setText(text);
    }

    public final void showVendorRows(List<PurchasesByItemOrVendor> rows) {
        // The contents are replaced instead of the list object, so the final field keeps referring
        // to the same list.
        vendorRows.clear();
        vendorRows.addAll(rows);
    }
}
