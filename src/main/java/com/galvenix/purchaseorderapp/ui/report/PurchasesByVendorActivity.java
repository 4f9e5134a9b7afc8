/*
 * Drives a screen that shows a purchases report grouped by vendor, and exports that report.
 * onCreate inflates the layout and requires each listed view to exist. It then builds the binding,
 * reads the demo flag and report filter from the launching intent, and observes the current
 * business and the report view model's launchEvent. It also wires the four share-card actions.
 * updateReportFilter and exportReport both read the shared fields business and reportFilter.
 * updateReportFilter reloads the report, waiting for demo data first when the demo flag is set,
 * and exportReport passes the current state to reportExporter.
 */
package com.galvenix.purchaseorderapp.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ViewModelProviderLambda;
import unnamed.AboutBinding;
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
import unnamed.ObserverAction;
import unnamed.ObservableValue;
import unnamed.LiveData;
import unnamed.Reflection;
import unnamed.ObserverAdapter;
import unnamed.ItemSalesAdapter;
import unnamed.BackupDeleteCallback;
import unnamed.IntentExtras;
import unnamed.BaseActivity;
import unnamed.ActivityPurchasesByItemsBinding;
import unnamed.ReportViewModel;
import unnamed.ActionFunction;
import unnamed.PurchasesByVendorCallback;
import unnamed.ShareData;
import unnamed.BusinessChangeAction;
import unnamed.ShareCardClickListener;

public final class PurchasesByVendorActivity extends BaseActivity {

    public static final int defaultFlag = 0;

    /**
     * Each holder is read through getValue() and cast. settingsViewModel yields the
     * BusinessManager whose current business onCreate observes, and reportViewModel backs
     * getReportViewModel().
     */
    public final MultiFactory settingsViewModel;
    public final MultiFactory reportViewModel;

    /**
     * Set in onCreate from the intent extra "is_demo_mode", defaulting to false. It decides
     * whether updateReportFilter loads the report at once or only after demo data arrives.
     */
    public boolean isDemoMode;
    /**
     * Stays null until onCreate assigns it. Every later read in onCreate checks for null and
     * throws an uninitialized-property exception instead of continuing.
     */
    public ActivityPurchasesByItemsBinding binding;
    /**
     * A non-null default, so business.getCurrencyInfo() in exportReport and updateReportFilter
     * always has an object to call.
     */
    public Business business;
    public final MultiFactory vendorViewModel;
    public final MultiFactory currencyViewModel;
    /**
     * Searched only by findCurrencyByCode. It starts empty, so lookups return null until entries
     * are added.
     */
    public final ArrayList currencyList;
    /**
     * Read from the intent extra "report_filter" in onCreate and replaced by each
     * updateReportFilter call. exportReport passes whatever value it holds at that moment.
     */
    public ReportFilter reportFilter;
    /**
     * May be null. updateReportFilter then skips pushing the business currency into it.
     */
    public ItemSalesAdapter reportAdapter;
    public String selectedVendor;

    /** The label of the chosen report period (restored when a custom range is dismissed). */
    public String reportDaysSelection;
    /**
     * Built once with report type PURCHASES_BY_VENDORS. The same instance is handed to every
     * export call.
     */
    public final ReportPrint reportPrint;
    public final ReportPrintBuilder reportExporter;

    /**
     * Only builds the four view-model holders, each from three ViewModelProviderLambda objects
     * bound to this with distinct int arguments 0 to 11. No view model is resolved here; that
     * happens later through getValue().
     */
    public PurchasesByVendorActivity() {
        int flags = 0;
        ViewModelProviderLambda ownerFactory = new ViewModelProviderLambda(this, 3);
        ViewModelProviderLambda outerFactory = new ViewModelProviderLambda(this, 4);
        this.settingsViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class), outerFactory, ownerFactory, new ViewModelProviderLambda(this, 5));
        ViewModelProviderLambda ownerFactory2 = new ViewModelProviderLambda(this, 6);
        ViewModelProviderLambda outerFactory2 = new ViewModelProviderLambda(this, 7);
        this.reportViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(ReportViewModel.class), outerFactory2, ownerFactory2, new ViewModelProviderLambda(this, 8));
        ViewModelProviderLambda ownerFactory3 = new ViewModelProviderLambda(this, 9);
        ViewModelProviderLambda outerFactory3 = new ViewModelProviderLambda(this, 10);
        this.vendorViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(CurrencyViewModel.class), outerFactory3, ownerFactory3, new ViewModelProviderLambda(this, 11));
        ViewModelProviderLambda ownerFactory4 = new ViewModelProviderLambda(this, flags);
        ViewModelProviderLambda outerFactory4 = new ViewModelProviderLambda(this, 1);
        this.currencyViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class), outerFactory4, ownerFactory4, new ViewModelProviderLambda(this, 2));
        // A placeholder Business built from default arguments, so currency lookups work before any
        // other business value is assigned.
        this.business = new Business(0L, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, 0L, 0L, null, null, null, 1048575, null);
        this.currencyList = new ArrayList();
        this.reportPrint = new ReportPrint(null, null, null, null, ReportPrint.ReportFor.PURCHASES_BY_VENDORS, 15, null);
        this.reportExporter = new ReportPrintBuilder(new ReportHelper(), this);
    }

    /**
     * Shows progress first, then collects the business currency, the current filter, the formatter
     * and the image share mode from app preferences. All of these go to
     * reportExporter.generateReport together with reportPrint. onComplete is not called directly;
     * it is wrapped in a BackupDeleteCallback passed as the completion callback.
     */
    public final void exportReport(ShareData shareData, ActionFunction onComplete) {
        BaseActivity.showProgress(this, null, 3);
        CurrencyInfo currencyInfo = this.business.getCurrencyInfo();
        ReportFilter filter = this.reportFilter;
        // The formatter holder is resolved here, at export time, rather than in the constructor.
        AmountFormatter formatter = (AmountFormatter) this.currencyViewModel.getValue();
        ImageShareMode mode = getAppPreferences().getImageShareMode();
        BackupDeleteCallback callback = new BackupDeleteCallback(26, this, onComplete);
        this.reportExporter.generateReport(this, currencyInfo, filter, this.reportPrint, formatter, shareData, mode, callback);
    }

    /**
     * Stores the new filter before anything else, so a later exportReport uses it even while
     * loading is still running.
     */
    public final void updateReportFilter(ReportFilter reportFilter) {
        this.reportFilter = reportFilter;
        // A local copy is tested, because reportAdapter can be null before an adapter is set.
        ItemSalesAdapter adapter = this.reportAdapter;
        if (adapter != null) {
            CurrencyInfo currencyInfo = this.business.getCurrencyInfo();
            adapter.currencyInfo = currencyInfo;
        }
        // Progress is shown before either path below starts loading.
        BaseActivity.showProgress(this, null, 3);
        // The same loader, bound to this and the new filter, is either run now or deferred until
        // demo data arrives.
        ActionDispatcher loadReport = new ActionDispatcher(16, this, reportFilter);
        // In demo mode the report is loaded only after the demo data is ready
        if (this.isDemoMode) {
            LiveData demoData = getReportViewModel().loadDemoData(reportFilter);
            ObserverAction action = new ObserverAction(5, loadReport);
            // Observed with this activity as lifecycle owner, so the deferred load is tied to the
            // activity's lifecycle.
            demoData.observe(this, new ObserverAdapter(26, action));
            return;
        }
        loadReport.invoke();
    }

    /**
     * Linear scan in list order. With duplicates, the first match wins; with no match or an empty
     * list, it returns null. Example: for [USD, EUR] and "EUR", USD fails the comparison and EUR
     * is returned on the second step.
     */
    public final CurrencyInfo findCurrencyByCode(final String str) {
        Iterator it = this.currencyList.iterator();
        while (it.hasNext()) {
            Object next = it.next();

            if (Intrinsics.areEqual(((CurrencyInfo) next).getCurrencyCode(), str)) {
                return (CurrencyInfo) next;
            }
        }
        return null;
    }

    /**
     * Resolves the ReportViewModel through its holder on each call, casting the result.
     */
    public final ReportViewModel getReportViewModel() {
        return (ReportViewModel) this.reportViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated without a parent and not attached. Its root becomes the content view only after
        // every required child has been found.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_purchases_by_vendors, (ViewGroup) null, false);
        // i always holds the id currently being looked up, so the final exception can name the
        // first missing view.
        int i = R.id.cardDateSelection;

        LinearLayout cardDateSelection = (LinearLayout) ViewFinder.findChildViewById(viewInflate, R.id.cardDateSelection);
        if (cardDateSelection != null) {
            i = R.id.cardTotalSales;

            MaterialCardView cardTotalSales = (MaterialCardView) ViewFinder.findChildViewById(viewInflate, R.id.cardTotalSales);
            if (cardTotalSales != null) {
                i = R.id.includeCardShareSales;

                View includeCardShare = ViewFinder.findChildViewById(viewInflate, R.id.includeCardShareSales);
                if (includeCardShare != null) {
                    AboutBinding cardShareSalesView = AboutBinding.bind(includeCardShare);
                    i = R.id.includeToolbar;

                    View includeToolbar = ViewFinder.findChildViewById(viewInflate, R.id.includeToolbar);
                    if (includeToolbar != null) {
                        ToolbarBinding toolbarBinding = new ToolbarBinding(28, (MaterialToolbar) includeToolbar);
                        i = R.id.recyclerViewClientSales;

                        RecyclerView recyclerViewClientSales = (RecyclerView) ViewFinder.findChildViewById(viewInflate, R.id.recyclerViewClientSales);
                        if (recyclerViewClientSales != null) {
                            i = R.id.tilCurrencySelection;

                            TextInputLayout tilCurrencySelection = (TextInputLayout) ViewFinder.findChildViewById(viewInflate, R.id.tilCurrencySelection);
                            if (tilCurrencySelection != null) {
                                i = R.id.tvAllOrdersCount;

                                MaterialTextView tvAllOrdersCount = (MaterialTextView) ViewFinder.findChildViewById(viewInflate, R.id.tvAllOrdersCount);
                                if (tvAllOrdersCount != null) {
                                    i = R.id.tvCurrencyCode;

                                    MaterialAutoCompleteTextView tvCurrencyCode = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(viewInflate, R.id.tvCurrencyCode);
                                    if (tvCurrencyCode != null) {
                                        i = R.id.tvReportDays;

                                        MaterialAutoCompleteTextView tvReportDays = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(viewInflate, R.id.tvReportDays);
                                        if (tvReportDays != null) {
                                            i = R.id.tvTotalPurchases;

                                            MaterialTextView tvTotalPurchases = (MaterialTextView) ViewFinder.findChildViewById(viewInflate, R.id.tvTotalPurchases);
                                            if (tvTotalPurchases != null) {
                                                i = R.id.viewGuideline;

                                                View viewGuideline = ViewFinder.findChildViewById(viewInflate, R.id.viewGuideline);
                                                if (viewGuideline != null) {
                                                    // Reached only when every lookup above returned
                                                    // non-null. The root is cast to RelativeLayout, and
                                                    // the found children are stored in the binding.
                                                    this.binding = new ActivityPurchasesByItemsBinding((RelativeLayout) viewInflate, cardShareSalesView, toolbarBinding, recyclerViewClientSales, tvAllOrdersCount, tvCurrencyCode, tvReportDays, tvTotalPurchases);
                                                    // Read before any observer is registered, so
                                                    // updateReportFilter sees the correct demo flag.
                                                    this.isDemoMode = getIntent().getBooleanExtra("is_demo_mode", false);

                                                    // The same null check repeats before every binding
                                                    // read; it cannot fire here, since binding was just
                                                    // assigned.
                                                    ActivityPurchasesByItemsBinding u = this.binding;
                                                    if (u == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    setContentView(u.root);
                                                    ActivityPurchasesByItemsBinding u5 = this.binding;
                                                    if (u5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    // The toolbar view comes from the included toolbar
                                                    // binding and gets the vendor report title; true is
                                                    // passed as the third setupToolbar argument.
                                                    MaterialToolbar toolbarBindingNew = (MaterialToolbar) u5.includeToolbar.rootView;
                                                    String string = getString(R.string.text_purchases_by_vendors);
                                                    setupToolbar(toolbarBindingNew, string, true);

                                                    Intent intent = getIntent();
                                                    // getClass() dereferences intent, so a null intent
                                                    // fails here with a NullPointerException before the
                                                    // filter is read.
                                                    intent.getClass();

                                                    // The filter is read here, so it is already set when
                                                    // the observers below first run.
                                                    this.reportFilter = (ReportFilter) IntentExtras.getParcelable(intent, "report_filter", ReportFilter.class);

                                                    BusinessChangeAction businessChangeAction = new BusinessChangeAction(this, 2);

                                                    BusinessManager businessManager = (BusinessManager) this.settingsViewModel.getValue();
                                                    ObservableValue currentBusiness = businessManager.getCurrentBusiness();
                                                    BackupDeleteCallback businessCallback = new BackupDeleteCallback(25, this, businessChangeAction);
                                                    // Observed with this activity as lifecycle owner;
                                                    // each business change passes through
                                                    // BusinessChangeAction, bound to this.
                                                    currentBusiness.observe(this, new ObserverAdapter(26, businessCallback));

                                                    androidx.lifecycle.LiveData dataState = getReportViewModel().launchEvent;
                                                    PurchasesByVendorCallback callback = new PurchasesByVendorCallback(this, 0);
                                                    // Observes the report view model's launchEvent; each
                                                    // emission goes to PurchasesByVendorCallback, bound
                                                    // to this.
                                                    dataState.observe(this, new ObserverAdapter(26, callback));

                                                    // The four share-card actions get
                                                    // ShareCardClickListener with distinct ints: tvShare
                                                    // 0, tvPrint 1, tvSave 2, tvDrive 3.
                                                    ActivityPurchasesByItemsBinding u6 = this.binding;
                                                    if (u6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((MaterialTextView) u6.cardShareSales.tvShare).setOnClickListener(new ShareCardClickListener(this, 0));
                                                    ActivityPurchasesByItemsBinding u7 = this.binding;
                                                    if (u7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((MaterialTextView) u7.cardShareSales.tvPrint).setOnClickListener(new ShareCardClickListener(this, 1));
                                                    ActivityPurchasesByItemsBinding u8 = this.binding;
                                                    if (u8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((MaterialTextView) u8.cardShareSales.tvSave).setOnClickListener(new ShareCardClickListener(this, 2));
                                                    ActivityPurchasesByItemsBinding u9 = this.binding;
                                                    if (u9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((MaterialTextView) u9.cardShareSales.tvDrive).setOnClickListener(new ShareCardClickListener(this, 3));
                                                    // The normal exit; without it, control would fall
                                                    // through to the missing-view exception.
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

        // Reached only when some lookup returned null. i still holds that view's id, so its
        // resource name goes into the message.
        BindingErrors.throwNullPointer("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));

    }

    /** Loads the report for reportFilter (same as {@link #updateReportFilter}). */
    public final void applyFilter(ReportFilter reportFilter) {
        // Adds no extra step, so any change to updateReportFilter applies here as well.
        updateReportFilter(reportFilter);
    }
}
