/*
 * Drives a screen that reports purchases grouped by item. onCreate checks that every required
 * child view is in the inflated layout and keeps the needed ones in a binding. It then reads the
 * demo flag and the ReportFilter from the launching Intent, observes the business list and the
 * report view model's launchEvent, and wires the four share-card options. applyFilter records a
 * new filter, refreshes the adapter's currency and runs the load action, either at once or, in
 * demo mode, after demo data arrives. shareReport passes the business currency, current filter and
 * fixed print settings to ReportPrintBuilder.
 */
package com.galvenix.purchaseorderapp.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint;
import com.galvenix.purchaseordermaker.pogenerator.R;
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
import unnamed.ActionDispatcher;
import unnamed.MultiFactory;
import unnamed.ReportHelper;
import unnamed.ToolbarBinding;
import unnamed.PurchasesByItemsCallback;
import unnamed.ObserverAction;
import unnamed.LiveData;
import unnamed.ChangeHandler;
import unnamed.Reflection;
import unnamed.Observer;
import unnamed.ClickHandler;
import unnamed.ItemSalesAdapter;
import unnamed.ViewModelOwnerFactory2;
import unnamed.BackupDeleteCallback;
import unnamed.IntentExtras;
import unnamed.BaseActivity;
import unnamed.ActivityPurchasesByItemsBinding;
import unnamed.ReportViewModel;
import unnamed.ActionFunction;
import unnamed.ShareData;

public final class PurchasesByItemsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the views found in onCreate and stays null until every view check there passes; each
     * later read of this field is guarded against that null.
     */
    public ActivityPurchasesByItemsBinding binding;
    public String selectedCurrencyCode;
    /** Label of the period shown in the period dropdown, put back when a custom range is cancelled. */
    public String reportDaysSelection;
    /**
     * Each view model holder pairs a class reference with three ViewModelOwnerFactory2 objects
     * bound to this activity, which differ only in their integer argument; getValue() yields the
     * instance, which callers cast to the class named here.
     */
    public final MultiFactory businessVm = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class), new ViewModelOwnerFactory2(this, 4), new ViewModelOwnerFactory2(this, 3), new ViewModelOwnerFactory2(this, 5));
    public final MultiFactory reportVm = new MultiFactory(Reflection.getOrCreateKotlinClass(ReportViewModel.class), new ViewModelOwnerFactory2(this, 7), new ViewModelOwnerFactory2(this, 6), new ViewModelOwnerFactory2(this, 8));
    public final MultiFactory currencyVm = new MultiFactory(Reflection.getOrCreateKotlinClass(CurrencyViewModel.class), new ViewModelOwnerFactory2(this, 10), new ViewModelOwnerFactory2(this, 9), new ViewModelOwnerFactory2(this, 11));
    /**
     * Despite the field name, this holder is built for AmountFormatter, and shareReport passes its
     * value to the report builder as the amount formatter.
     */
    public final MultiFactory filterVm = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new ViewModelOwnerFactory2(this, 1), new ViewModelOwnerFactory2(this, 0), new ViewModelOwnerFactory2(this, 2));
    /**
     * Starts as a Business built from empty and zero values, so the field is non-null whenever
     * applyFilter or shareReport ask it for currency info, even before another Business is
     * assigned.
     */
    public Business business = new Business(0L, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, 0L, 0L, null, null, null, 1048575, null);
    /**
     * Raw list searched by findCurrencyByCode; each element is cast to CurrencyInfo there, so an
     * element of any other type makes the search throw ClassCastException.
     */
    public final ArrayList currencies = new ArrayList<>();
    /**
     * Set from the Intent in onCreate and replaced by applyFilter; shareReport sends whatever
     * value it holds at that moment.
     */
    public ReportFilter reportFilter;
    /**
     * Print settings fixed to the purchases-by-items report kind and reused for every share.
     */
    public final ReportPrint reportPrint;
    public final ReportPrintBuilder reportPrintBuilder;
    public boolean isDemoMode;
    /**
     * Can be null; applyFilter updates its currency info only when an adapter is present.
     */
    public ItemSalesAdapter adapter;

    /**
     * Fetches the report view model from its holder on each call and casts it to ReportViewModel.
     */
    public final ReportViewModel getReportViewModel() {
        return (ReportViewModel) this.reportVm.getValue();
    }

    public PurchasesByItemsActivity() {
        this.reportPrint = new ReportPrint(null, null, null, null, ReportPrint.ReportFor.PURCHASES_BY_ITEMS, 15, null);
        // The builder receives a new ReportHelper and this activity; shareReport also passes this
        // activity as the first generateReport argument.
        this.reportPrintBuilder = new ReportPrintBuilder(new ReportHelper(), this);
    }

    /**
     * Shows progress, then asks reportPrintBuilder to produce the report from the business's
     * currency info, the current filter, the fixed print settings, the amount formatter and the
     * saved image share mode. onComplete is wrapped in a BackupDeleteCallback together with this
     * activity and is passed as the builder's callback.
     */
    public final void shareReport(ShareData shareData, ActionFunction onComplete) {
        BaseActivity.showProgress$default(this, null, 3);
        CurrencyInfo currencyInfo = this.business.getCurrencyInfo();
        ReportFilter reportFilter = this.reportFilter;
        AmountFormatter amountFormatter = (AmountFormatter) this.filterVm.getValue();
        ImageShareMode imageShareMode = getAppPreferences().getImageShareMode();
        BackupDeleteCallback backupDeleteCallback = new BackupDeleteCallback(18, this, onComplete);
        this.reportPrintBuilder.generateReport(this, currencyInfo, reportFilter, this.reportPrint, amountFormatter, shareData, imageShareMode, backupDeleteCallback);
    }

    /**
     * The filter is stored first, so the load action and any later share both see the new value.
     * The adapter's currency is then refreshed from the current business before progress is shown
     * and the report is loaded.
     */
    public final void applyFilter(ReportFilter reportFilter) {
        this.reportFilter = reportFilter;
        ItemSalesAdapter itemSalesAdapter = this.adapter;
        if (itemSalesAdapter != null) {
            itemSalesAdapter.currencyInfo = this.business.getCurrencyInfo();
        }
        BaseActivity.showProgress$default(this, null, 3);
        // Captures this activity and the new filter; it runs either through invoke() below or
        // through the demo observer.
        ActionDispatcher loadReport = new ActionDispatcher(14, this, reportFilter);
        if (this.isDemoMode) {
            // In demo mode the report is loaded once the view model has delivered its data
            LiveData demoData = getReportViewModel().loadDemoData(reportFilter);
            ObserverAction observerAction = new ObserverAction(1, loadReport);
            // The observer is registered with this activity as lifecycle owner and passes demo
            // data to ObserverAction, which wraps the load action; the return keeps the direct
            // invoke() from also running.
            demoData.observe(this, new Observer(24, observerAction));
            return;
        }
        loadReport.invoke();
    }

    /**
     * Linear search that returns the first CurrencyInfo whose code equals currencyCode, or null
     * when the list is empty or nothing matches; if codes repeat, the earliest entry wins.
     * Example: with entries coded USD then EUR, passing EUR returns the second entry after two
     * comparisons, and passing GBP returns null.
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
        // Inflated with no parent and not attached, so the root can go to setContentView; the
        // binding below casts that root to RelativeLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_purchases_by_items, null, false);
        // Every required child view has to be present; otherwise the missing id is reported
        int id = R.id.cardDateSelection;
        // Some views, such as this card, tilCurrencySelection and viewGuideline, are only checked
        // for presence and are not kept in the binding.
        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.cardDateSelection) != null) {
            id = R.id.cardTotalSales;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardTotalSales) != null) {
                id = R.id.includeCardShareSales;
                View cardShareView = ViewFinder.findChildViewById(view, R.id.includeCardShareSales);
                if (cardShareView != null) {
                    // The included share card gets its own binding, and its four option views are
                    // wired to click handlers at the end of setup.
                    ViewBindingHolder cardShareBinding = ViewBindingHolder.bind(cardShareView);
                    id = R.id.includeToolbar;
                    View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
                    if (toolbarView != null) {
                        MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                        ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                        id = R.id.recyclerViewItemSales;
                        RecyclerView recyclerViewItemSales = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerViewItemSales);
                        if (recyclerViewItemSales != null) {
                            id = R.id.tilCurrencySelection;
                            if ((TextInputLayout) ViewFinder.findChildViewById(view, R.id.tilCurrencySelection) != null) {
                                id = R.id.tvCurrencyCode;
                                MaterialAutoCompleteTextView tvCurrencyCode = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(view, R.id.tvCurrencyCode);
                                if (tvCurrencyCode != null) {
                                    id = R.id.tvQuantityCount;
                                    MaterialTextView tvQuantityCount = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvQuantityCount);
                                    if (tvQuantityCount != null) {
                                        id = R.id.tvReportDays;
                                        MaterialAutoCompleteTextView tvReportDays = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(view, R.id.tvReportDays);
                                        if (tvReportDays != null) {
                                            id = R.id.tvTotalPurchases;
                                            MaterialTextView tvTotalPurchases = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvTotalPurchases);
                                            if (tvTotalPurchases != null) {
                                                id = R.id.viewGuideline;
                                                if (ViewFinder.findChildViewById(view, R.id.viewGuideline) != null) {
                                                    this.binding = new ActivityPurchasesByItemsBinding((RelativeLayout) view, cardShareBinding, toolbarBinding, recyclerViewItemSales, tvCurrencyCode, tvQuantityCount, tvReportDays, tvTotalPurchases);
                                                    // A missing extra means normal mode; true sends
                                                    // applyFilter through the demo data path.
                                                    this.isDemoMode = getIntent().getBooleanExtra("is_demo_mode", false);
                                                    ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding = this.binding;
                                                    if (activityPurchasesByItemsBinding == null) {
                                                        // binding was assigned just above, so this guard and
                                                        // the ones that follow it pass.
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    setContentView(activityPurchasesByItemsBinding.root);
                                                    ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding2 = this.binding;
                                                    if (activityPurchasesByItemsBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    setupToolbar((MaterialToolbar) activityPurchasesByItemsBinding2.includeToolbar.toolbar, getString(R.string.text_purchases_by_items), true);
                                                    Intent intent = getIntent();
                                                    // The filter comes from the report_filter extra and
                                                    // is what shareReport uses until applyFilter
                                                    // replaces it.
                                                    this.reportFilter = (ReportFilter) IntentExtras.get(intent, "report_filter", ReportFilter.class);
                                                    PurchasesByItemsCallback purchasesByItemsCallback = new PurchasesByItemsCallback(this, 0);
                                                    LiveData businesses = ((BusinessManager) this.businessVm.getValue()).loadAllBusinesses();
                                                    BackupDeleteCallback backupDeleteCallback = new BackupDeleteCallback(19, this, purchasesByItemsCallback);
                                                    // Business list results reach
                                                    // PurchasesByItemsCallback through a
                                                    // BackupDeleteCallback that holds this activity;
                                                    // both observers here use this activity as lifecycle
                                                    // owner.
                                                    businesses.observe(this, new Observer(24, backupDeleteCallback));
                                                    LiveData launchEvent = getReportViewModel().launchEvent;
                                                    ChangeHandler changeHandler = new ChangeHandler(this, 1);
                                                    // The report view model's launchEvent is handled by
                                                    // a ChangeHandler bound to this activity.
                                                    launchEvent.observe(this, new Observer(24, changeHandler));
                                                    ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding3 = this.binding;
                                                    if (activityPurchasesByItemsBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialTextView) activityPurchasesByItemsBinding3.includeCardShareSales.optionOne).setOnClickListener(new ClickHandler(this, 0));
                                                    ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding4 = this.binding;
                                                    if (activityPurchasesByItemsBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialTextView) activityPurchasesByItemsBinding4.includeCardShareSales.optionTwo).setOnClickListener(new ClickHandler(this, 1));
                                                    ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding5 = this.binding;
                                                    if (activityPurchasesByItemsBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialTextView) activityPurchasesByItemsBinding5.includeCardShareSales.optionThree).setOnClickListener(new ClickHandler(this, 2));
                                                    ActivityPurchasesByItemsBinding activityPurchasesByItemsBinding6 = this.binding;
                                                    if (activityPurchasesByItemsBinding6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialTextView) activityPurchasesByItemsBinding6.includeCardShareSales.optionFour).setOnClickListener(new ClickHandler(this, 3));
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
        // Reached only when a lookup above returned null; the message gives the resource name of
        // the id recorded last.
        BindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
