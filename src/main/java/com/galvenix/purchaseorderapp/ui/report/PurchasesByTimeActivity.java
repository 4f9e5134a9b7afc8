/*
 * Runs the purchases-trending report screen, which shows a line chart, a list and totals. onCreate
 * checks that every required child view is in the layout, keeps the needed ones in a binding and
 * builds a LineChartHelper on the chart. It then reads the demo flag and the ReportFilter from the
 * launching Intent, observes the business list and wires four share-card options. applyFilter
 * stores a new filter, refreshes the adapter's currency, writes the formatted date range into
 * tvDates, and loads the report either at once or after demo data arrives. shareReport passes the
 * business currency, filter and fixed print settings to ReportPrintBuilder.
 */
package com.galvenix.purchaseorderapp.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ViewBindingHolder;
import unnamed.AmountFormatter;
import unnamed.Intrinsics;
import unnamed.CurrencyViewModel;
import unnamed.ReportPrintBuilder;
import unnamed.BusinessManager;
import unnamed.BindingErrors;
import unnamed.ViewFinder;
import unnamed.TrendingAdapter;
import unnamed.ActionDispatcher;
import unnamed.MultiFactory;
import unnamed.ReportHelper;
import unnamed.LineChartHelper;
import unnamed.ToolbarBinding;
import unnamed.ObserverAction;
import unnamed.LiveData;
import unnamed.Reflection;
import unnamed.Observer;
import unnamed.ChangeHandler2;
import unnamed.BackupDeleteCallback;
import unnamed.IntentExtras;
import unnamed.BaseActivity;
import unnamed.ReportExportClickListener;
import unnamed.ReportViewModel;
import unnamed.PurchasesByTimeSupplier;
import unnamed.ActionFunction;
import unnamed.ShareData;
import unnamed.ActivityPurchasesByTimeBinding;

public final class PurchasesByTimeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onCreate finds every required view. applyFilter reads it as well, so calling
     * applyFilter before onCreate has built it throws the uninitialized-property exception.
     */
    public ActivityPurchasesByTimeBinding binding;
    public String selectedCurrencyCode;
    /** Label of the period shown in the period dropdown, put back when a custom range is cancelled. */
    public String reportDaysSelection;
    /**
     * Each holder pairs a class reference with three PurchasesByTimeSupplier objects bound to this
     * activity, which differ only in their integer argument; getValue() yields the instance, which
     * callers cast to the class named here.
     */
    public final MultiFactory businessVm = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class), new PurchasesByTimeSupplier(this, 4), new PurchasesByTimeSupplier(this, 3), new PurchasesByTimeSupplier(this, 5));
    public final MultiFactory reportVm = new MultiFactory(Reflection.getOrCreateKotlinClass(ReportViewModel.class), new PurchasesByTimeSupplier(this, 7), new PurchasesByTimeSupplier(this, 6), new PurchasesByTimeSupplier(this, 8));
    public final MultiFactory currencyVm = new MultiFactory(Reflection.getOrCreateKotlinClass(CurrencyViewModel.class), new PurchasesByTimeSupplier(this, 10), new PurchasesByTimeSupplier(this, 9), new PurchasesByTimeSupplier(this, 11));
    /**
     * Despite the field name, this holder is built for AmountFormatter, and shareReport hands its
     * value to the report builder as the amount formatter.
     */
    public final MultiFactory filterVm = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new PurchasesByTimeSupplier(this, 1), new PurchasesByTimeSupplier(this, 0), new PurchasesByTimeSupplier(this, 2));
    /**
     * Starts as a Business made of empty and zero values, so the field is non-null when
     * applyFilter reads its currency info for the adapter and for the date format pattern.
     */
    public Business business = new Business(0L, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, 0L, 0L, null, null, null, 1048575, null);
    /**
     * Raw list that findCurrencyByCode casts element by element to CurrencyInfo; an element of any
     * other type throws ClassCastException during that search.
     */
    public final ArrayList currencies = new ArrayList<>();
    /**
     * Taken from the Intent in onCreate and overwritten by applyFilter; shareReport uses the value
     * held at call time.
     */
    public ReportFilter reportFilter;
    /**
     * Print settings fixed to the purchases-trending report kind and reused for every share.
     */
    public final ReportPrint reportPrint;
    public final ReportPrintBuilder reportPrintBuilder;
    /**
     * Built in onCreate around the bound LineChart, so it stays null until onCreate reaches that
     * step.
     */
    public LineChartHelper chartHelper;
    public boolean isDemoMode;
    /**
     * Can be null; applyFilter sets its currency info only when an adapter is present.
     */
    public TrendingAdapter adapter;

    /**
     * Looks up the report view model through its holder on each call and casts it to
     * ReportViewModel.
     */
    public final ReportViewModel getReportViewModel() {
        return (ReportViewModel) this.reportVm.getValue();
    }

    public PurchasesByTimeActivity() {
        this.reportPrint = new ReportPrint(null, null, null, null, ReportPrint.ReportFor.PURCHASES_TRENDING, 15, null);
        // The builder gets a new ReportHelper and this activity, which shareReport also passes as
        // the first generateReport argument.
        this.reportPrintBuilder = new ReportPrintBuilder(new ReportHelper(), this);
    }

    /**
     * Shows progress, then asks reportPrintBuilder to build the report from the business's
     * currency info, the current filter, the fixed print settings, the amount formatter and the
     * saved image share mode. onComplete is wrapped in a BackupDeleteCallback with this activity
     * and becomes the builder's callback.
     */
    public final void shareReport(ShareData shareData, ActionFunction onComplete) {
        BaseActivity.showProgress$default(this, null, 3);
        CurrencyInfo currencyInfo = this.business.getCurrencyInfo();
        ReportFilter reportFilter = this.reportFilter;
        AmountFormatter amountFormatter = (AmountFormatter) this.filterVm.getValue();
        ImageShareMode imageShareMode = getAppPreferences().getImageShareMode();
        BackupDeleteCallback backupDeleteCallback = new BackupDeleteCallback(23, this, onComplete);
        this.reportPrintBuilder.generateReport(this, currencyInfo, reportFilter, this.reportPrint, amountFormatter, shareData, imageShareMode, backupDeleteCallback);
    }

    /**
     * The filter must be non-null, because its order start and end dates are read for the date
     * label. Steps run in order: store the filter, refresh the adapter's currency, set the date
     * label, show progress, then load.
     */
    public final void applyFilter(ReportFilter reportFilter) {
        this.reportFilter = reportFilter;
        TrendingAdapter trendingAdapter = this.adapter;
        if (trendingAdapter != null) {
            trendingAdapter.currencyInfo = this.business.getCurrencyInfo();
        }
        // Throws the uninitialized-property exception if onCreate has not yet built the binding.
        ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding = this.binding;
        if (activityPurchasesByTimeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvDates = (MaterialTextView) activityPurchasesByTimeBinding.tvDates;
        getReportViewModel();
        // The label is built by the static formatDateRange from the filter's order start and end
        // and from the date format pattern in the business's currency info. If business still
        // holds its placeholder, that pattern comes from the placeholder's currency info.
        tvDates.setText(ReportViewModel.formatDateRange(reportFilter.getOrderDateStart(), reportFilter.getOrderDateEnd(), this.business.getCurrencyInfo().getDateFormatPattern()));
        BaseActivity.showProgress$default(this, null, 3);
        // Captures this activity and the new filter; it runs either through invoke() below or
        // through the demo observer.
        ActionDispatcher loadReport = new ActionDispatcher(15, this, reportFilter);
        if (this.isDemoMode) {
            // In demo mode the report is loaded once the view model has delivered its data
            LiveData demoData = getReportViewModel().loadDemoData(reportFilter);
            ObserverAction observerAction = new ObserverAction(3, loadReport);
            // Registered with this activity as lifecycle owner, the observer passes demo data to
            // ObserverAction, which wraps the load action; the return keeps the direct invoke()
            // from also running.
            demoData.observe(this, new Observer(25, observerAction));
            return;
        }
        loadReport.invoke();
    }

    /**
     * Returns the first CurrencyInfo whose code equals currencyCode, or null when the list is
     * empty or has no match; repeated codes resolve to the earliest entry. Example: with entries
     * coded INR, USD, USD, passing USD returns the second entry, and passing JPY walks all three
     * and returns null.
     */
    public final CurrencyInfo findCurrencyByCode(String currencyCode) {
        Iterator iterator = this.currencies.iterator();
        while (iterator.hasNext()) {
            Object currency = iterator.next();
            if (Intrinsics.areEqual(((CurrencyInfo) currency).getCurrencyCode(), currencyCode)) {
                return (CurrencyInfo) currency;
            }
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached; the root is later cast to RelativeLayout for
        // the binding and setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_purchases_by_time, null, false);
        // Every required child view has to be present; otherwise the missing id is reported
        int id = R.id.cardDateSelection;
        // This card, cardSalesTrending, tilCurrencySelection and viewGuideline are only checked
        // for presence and are not stored in the binding.
        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.cardDateSelection) != null) {
            id = R.id.cardSalesTrending;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardSalesTrending) != null) {
                id = R.id.includeCardShareSales;
                View cardShareView = ViewFinder.findChildViewById(view, R.id.includeCardShareSales);
                if (cardShareView != null) {
                    // The included share card gets its own binding, and its four option views
                    // receive click listeners at the end of onCreate.
                    ViewBindingHolder cardShareBinding = ViewBindingHolder.bind(cardShareView);
                    id = R.id.includeToolbar;
                    View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
                    if (toolbarView != null) {
                        MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                        ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                        id = R.id.lineChart;
                        // The chart is kept in the binding and later wrapped by LineChartHelper.
                        LineChart lineChart = (LineChart) ViewFinder.findChildViewById(view, R.id.lineChart);
                        if (lineChart != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                id = R.id.tilCurrencySelection;
                                if ((TextInputLayout) ViewFinder.findChildViewById(view, R.id.tilCurrencySelection) != null) {
                                    id = R.id.tvCurrencyCode;
                                    MaterialAutoCompleteTextView tvCurrencyCode = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(view, R.id.tvCurrencyCode);
                                    if (tvCurrencyCode != null) {
                                        id = R.id.tvDates;
                                        // tvDates is the label that applyFilter fills with the
                                        // formatted date range.
                                        MaterialTextView tvDates = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvDates);
                                        if (tvDates != null) {
                                            id = R.id.tvReportDays;
                                            MaterialAutoCompleteTextView tvReportDays = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(view, R.id.tvReportDays);
                                            if (tvReportDays != null) {
                                                id = R.id.tvTotalCompletion;
                                                MaterialTextView tvTotalCompletion = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvTotalCompletion);
                                                if (tvTotalCompletion != null) {
                                                    id = R.id.tvTotalPurchaseOrders;
                                                    MaterialTextView tvTotalPurchaseOrders = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvTotalPurchaseOrders);
                                                    if (tvTotalPurchaseOrders != null) {
                                                        id = R.id.tvTotalPurchases;
                                                        MaterialTextView tvTotalPurchases = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvTotalPurchases);
                                                        if (tvTotalPurchases != null) {
                                                            id = R.id.viewGuideline;
                                                            if (ViewFinder.findChildViewById(view, R.id.viewGuideline) != null) {
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                this.binding = new ActivityPurchasesByTimeBinding(root, cardShareBinding, toolbarBinding, lineChart, recyclerView, tvCurrencyCode, tvDates, tvReportDays, tvTotalCompletion, tvTotalPurchaseOrders, tvTotalPurchases);
                                                                // A missing extra means normal mode; true makes
                                                                // applyFilter wait for demo data before loading.
                                                                this.isDemoMode = getIntent().getBooleanExtra("is_demo_mode", false);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding = this.binding;
                                                                if (activityPurchasesByTimeBinding == null) {
                                                                    // binding was assigned just above, so this guard and
                                                                    // the matching ones below pass.
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                setContentView((RelativeLayout) activityPurchasesByTimeBinding.root);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding1 = this.binding;
                                                                if (activityPurchasesByTimeBinding1 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                setupToolbar((MaterialToolbar) ((ToolbarBinding) activityPurchasesByTimeBinding1.includeToolbar).toolbar, getString(R.string.text_purchases_trending), true);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding2 = this.binding;
                                                                if (activityPurchasesByTimeBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                LineChart chart = (LineChart) activityPurchasesByTimeBinding2.lineChart;
                                                                // The helper is created only after the binding holds
                                                                // the chart, and it takes this activity and that
                                                                // chart.
                                                                this.chartHelper = new LineChartHelper(this, chart);
                                                                Intent intent = getIntent();
                                                                // The filter is read from the report_filter extra
                                                                // and is what shareReport sends until applyFilter
                                                                // replaces it.
                                                                this.reportFilter = (ReportFilter) IntentExtras.get(intent, "report_filter", ReportFilter.class);
                                                                ChangeHandler2 changeHandler2 = new ChangeHandler2(this, 0);
                                                                LiveData businesses = ((BusinessManager) this.businessVm.getValue()).loadAllBusinesses();
                                                                BackupDeleteCallback backupDeleteCallback = new BackupDeleteCallback(22, this, changeHandler2);
                                                                // Business list results reach ChangeHandler2 through
                                                                // a BackupDeleteCallback that holds this activity;
                                                                // the observer uses this activity as lifecycle
                                                                // owner.
                                                                businesses.observe(this, new Observer(25, backupDeleteCallback));
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding3 = this.binding;
                                                                if (activityPurchasesByTimeBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((MaterialTextView) ((ViewBindingHolder) activityPurchasesByTimeBinding3.includeCardShareSales).optionOne).setOnClickListener(new ReportExportClickListener(this, 0));
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding4 = this.binding;
                                                                if (activityPurchasesByTimeBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((MaterialTextView) ((ViewBindingHolder) activityPurchasesByTimeBinding4.includeCardShareSales).optionTwo).setOnClickListener(new ReportExportClickListener(this, 1));
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding5 = this.binding;
                                                                if (activityPurchasesByTimeBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((MaterialTextView) ((ViewBindingHolder) activityPurchasesByTimeBinding5.includeCardShareSales).optionThree).setOnClickListener(new ReportExportClickListener(this, 2));
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding6 = this.binding;
                                                                if (activityPurchasesByTimeBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((MaterialTextView) ((ViewBindingHolder) activityPurchasesByTimeBinding6.includeCardShareSales).optionFour).setOnClickListener(new ReportExportClickListener(this, 3));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message gives the resource name of
        // the id recorded last.
        BindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
