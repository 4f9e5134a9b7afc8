/*
 * Shows purchase order figures for one business. onCreate inflates the layout, checks that every
 * required view is present and builds a CustomizeBinding. It then sets up the toolbar and observes
 * the list of businesses from BusinessManager. loadDashboard takes a filter and a business id and
 * launches seven coroutines in the DashboardViewModel's scope. Each coroutine fills its own new
 * holder, which the activity observes with a callback carrying the filter's currency. The three
 * view models come from MultiFactory fields, and findCurrency searches the currencies list by
 * code.
 */
package com.galvenix.purchaseorderapp.ui.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessManager;
import unnamed.CapturingLambda;
import unnamed.CoroutineLauncher;
import unnamed.CustomizeBinding;
import unnamed.DashboardCallback;
import unnamed.DashboardFilterCoroutine;
import unnamed.DashboardLambda;
import unnamed.DashboardTotalLambda;
import unnamed.DashboardTabSupplier;
import unnamed.DashboardViewModel;
import unnamed.FilteredCountCoroutine;
import unnamed.FilteredStatusCoroutine;
import unnamed.Intrinsics;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.ObserverAdapter;
import unnamed.ObservableValue;
import unnamed.OrderSummaryCoroutine;
import unnamed.OrderTotalsCalculator;
import unnamed.Reflection;
import unnamed.ReportFilterState;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;
import unnamed.ViewModelScopeKt;

public final  class DashboardActivity extends BaseActivity {
    public static final  int    DEFAULT_INDEX = 0;
    /**
     * The nine DashboardTabSupplier indices are split across the three factories: 1, 0, 2 here,
     * then 4, 3, 5 and 7, 6, 8. Each index is used exactly once.
     */
    public final MultiFactory summaryViewModel =
            new MultiFactory(
                    Reflection.getOrCreateKotlinClass(BusinessManager.class),
                    new DashboardTabSupplier(this,1),
                    new DashboardTabSupplier(this,0),
                    new DashboardTabSupplier(this,2)
            );
    public final MultiFactory dashboardViewModel =
            new MultiFactory(
                    Reflection.getOrCreateKotlinClass(DashboardViewModel.class),
                    new DashboardTabSupplier(this,4),
                    new DashboardTabSupplier(this,3),
                    new DashboardTabSupplier(this,5)
            );
    public final MultiFactory currencyViewModel =
            new MultiFactory(
                    Reflection.getOrCreateKotlinClass(ReportFilterState.class),
                    new DashboardTabSupplier(this,7),
                    new DashboardTabSupplier(this,6),
                    new DashboardTabSupplier(this,8)
            );
    /**
     * Holds the filter last given to loadDashboard. It stays null until the first call.
     */
    public DashboardFilter filter;
    public CustomizeBinding binding;
    /**
     * findCurrency searches this list in insertion order, so if codes repeat the earliest entry
     * wins.
     */
    public final ArrayList<CurrencyInfo> currencies = new ArrayList<>();
    public  String selectedCurrencyCode;

    /**
     * Starts seven independent queries for selectedBusinessId. Each query pairs a coroutine with a
     * new holder, so results can arrive in any order and each callback handles only its own
     * result. The filter must be non-null, because getCurrencyInfo is called on it before the null
     * check below.
     */
    public final void loadDashboard(DashboardFilter filter, long selectedBusinessId) {
        this.filter = filter;
        // The currency is read once and handed to every callback, so all figures from this call
        // use the same currency.
        CurrencyInfo currency = filter.getCurrencyInfo();
        DashboardFilter dashboardFilter  = this.filter;
        if(dashboardFilter != null) {
            DashboardViewModel orderViewModel = getDashboardViewModel();
            // Each call creates new holders and adds new observers. Observers added by earlier
            // calls are not removed here.
            LiveData orderCount = new LiveData();
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(orderViewModel), null, null,
                    new DashboardFilterCoroutine(selectedBusinessId, null, orderViewModel, orderCount, dashboardFilter), 3);
            // Each count query gets a DashboardCallback with a distinct third argument: 4 here,
            // then 5, 0, 1, 2 and 3. The amount query at the end uses DashboardLambda instead.
            DashboardCallback observer = new DashboardCallback(this,currency,4);
            orderCount.observe(this,new ObserverAdapter(15,observer));
            DashboardViewModel cancelViewModel = getDashboardViewModel();
            ObservableValue cancelOrderCount = new ObservableValue();
            // OrderTotalsCalculator runs twice, with 0 here and 1 below, and each run writes to
            // its own ObservableValue.
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(cancelViewModel), null, null,
                    new OrderTotalsCalculator(0, selectedBusinessId, null, cancelViewModel, cancelOrderCount, dashboardFilter), 3);
            DashboardCallback observer1 = new DashboardCallback(this,currency,5);
            cancelOrderCount.observe(this,new ObserverAdapter(15,observer1));
            DashboardViewModel delayedViewModel = getDashboardViewModel();
            LiveData delayedOrderCount = new LiveData();
            // The filtered count coroutine is launched with 0 and the filtered status coroutine
            // with 1. The other arguments are the same as in the neighbouring launches.
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(delayedViewModel), null, null,
                    new FilteredCountCoroutine(0, selectedBusinessId, null, delayedViewModel, delayedOrderCount, dashboardFilter), 3);
            DashboardCallback observer2 = new DashboardCallback(this,currency,0);
            delayedOrderCount.observe(this,new ObserverAdapter(15,observer2));
            DashboardViewModel pendingViewModel = getDashboardViewModel();
            LiveData cancelPendingCount = new LiveData();
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(pendingViewModel), null, null,
                    new FilteredStatusCoroutine(1, selectedBusinessId, null, pendingViewModel, cancelPendingCount, dashboardFilter), 3);
            DashboardCallback observer3 = new DashboardCallback(this,currency,1);
            cancelPendingCount.observe(this,new ObserverAdapter(15,observer3));
            DashboardViewModel completeViewModel = getDashboardViewModel();
            ObservableValue completeOrderCount = new ObservableValue();
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(completeViewModel), null, null,
                    new OrderTotalsCalculator(1, selectedBusinessId, null, completeViewModel, completeOrderCount, dashboardFilter), 3);
            DashboardCallback observer4 = new DashboardCallback(this,currency,2);
            completeOrderCount.observe(this,new ObserverAdapter(15,observer4));
            DashboardViewModel inProgressViewModel = getDashboardViewModel();
            LiveData inProgressOrderCount = new LiveData();
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(inProgressViewModel), null, null,
                    new OrderSummaryCoroutine(selectedBusinessId, null, inProgressViewModel, inProgressOrderCount, dashboardFilter), 3);
            DashboardCallback observer5 = new DashboardCallback(this,currency,3);
            inProgressOrderCount.observe(this,new ObserverAdapter(15,observer5));
            DashboardViewModel totalViewModel = getDashboardViewModel();
            LiveData totalOrderAmount = new LiveData();
            // The total amount is launched without a leading int, and its result is observed by
            // DashboardLambda with 1. onCreate uses the same class with 0.
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(totalViewModel), null, null,
                    new DashboardTotalLambda(selectedBusinessId, totalViewModel, totalOrderAmount, dashboardFilter), 3);
            DashboardLambda observer6 = new DashboardLambda(this,1);
            totalOrderAmount.observe(this,new ObserverAdapter(15,observer6));
        }
    }
    /**
     * Compares each entry's currency code with the given code using Intrinsics.areEqual. Returns
     * the first match, or null when the list is empty or nothing matches.
     */
    public final CurrencyInfo findCurrency(String code) {
        Iterator<CurrencyInfo> iterator = currencies.iterator();
        while (iterator.hasNext()) {
            CurrencyInfo currency = iterator.next();
            if (Intrinsics.areEqual(currency.getCurrencyCode(), code)) {
                return currency;
            }
        }
        return null;
    }
    public final ReportFilterState getCurrencyViewModel() {
        // The cast requires currencyViewModel's factory to yield a ReportFilterState.
        return (ReportFilterState)this.currencyViewModel.getValue();
    }
    /**
     * loadDashboard calls this before each launch instead of holding one reference.
     */
    public final DashboardViewModel getDashboardViewModel() {
        return (DashboardViewModel)this.dashboardViewModel.getValue();
    }

    /**
     * Inflates the layout, then checks the required views in a fixed order inside the labeled
     * block. The first missing view breaks out with id still holding its resource id, and the line
     * after the block fails with that resource's name. The content view is set, the toolbar set up
     * and businesses observed only if every lookup succeeds; the method then returns before
     * reaching the failure.
     */
    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // A null parent and false mean the inflated root is not attached here; it becomes the
        // content view later.
        View view = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        // Id of the required view being looked up; reported if it is missing
        int id;
        bind:
        {
            id = R.id.cardTotalCancelled;
            // The cards and the two guidelines are checked only for presence; the binding keeps no
            // reference to them.
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.cardTotalCompleted;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.cardTotalDelayed;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.cardTotalInProgress;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.cardTotalItems;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.cardTotalOrders;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.cardTotalPending;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.cardTotalVendor;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.guideLine;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.guideLine2;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.includeToolbar;
            // The include's root is found by this id and cast directly to MaterialToolbar, so the
            // included layout's root must be one.
            View toolbarView = ViewFinder.findChildViewById(view, id);
            if (toolbarView == null) {
                break bind;
            }
            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
            ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
            id = R.id.tilCurrencySelection;
            // The two text input layouts are checked for presence only, like the cards.
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.tilDateSelection;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.tvAllOrdersCount;
            MaterialTextView tvAllOrdersCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvAllOrdersCount == null) {
                break bind;
            }
            id = R.id.tvCancelledOrderCount;
            MaterialTextView tvCancelledOrderCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvCancelledOrderCount == null) {
                break bind;
            }
            id = R.id.tvCompletedOrderCount;
            MaterialTextView tvCompletedOrderCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvCompletedOrderCount == null) {
                break bind;
            }
            // The currency and days fields are looked up as MaterialAutoCompleteTextView, not
            // MaterialTextView, so the layout must declare them with that type.
            id = R.id.tvCurrencyCode;
            MaterialAutoCompleteTextView tvCurrencyCode =
                    (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(view, id);
            if (tvCurrencyCode == null) {
                break bind;
            }
            id = R.id.tvDashboardDays;
            MaterialAutoCompleteTextView tvDashboardDays =
                    (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(view, id);
            if (tvDashboardDays == null) {
                break bind;
            }
            id = R.id.tvDelayedPOCount;
            MaterialTextView tvDelayedPOCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvDelayedPOCount == null) {
                break bind;
            }
            id = R.id.tvInProgressOrderCount;
            MaterialTextView tvInProgressOrderCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvInProgressOrderCount == null) {
                break bind;
            }
            id = R.id.tvPendingOrderCount;
            MaterialTextView tvPendingOrderCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvPendingOrderCount == null) {
                break bind;
            }
            id = R.id.tvTotalCancelled;
            MaterialTextView tvTotalCancelled = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvTotalCancelled == null) {
                break bind;
            }
            id = R.id.tvTotalCompleted;
            MaterialTextView tvTotalCompleted = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvTotalCompleted == null) {
                break bind;
            }
            id = R.id.tvTotalInProgress;
            MaterialTextView tvTotalInProgress = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvTotalInProgress == null) {
                break bind;
            }
            id = R.id.tvTotalItems;
            MaterialTextView tvTotalItems = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvTotalItems == null) {
                break bind;
            }
            id = R.id.tvTotalOrdered;
            MaterialTextView tvTotalOrdered = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvTotalOrdered == null) {
                break bind;
            }
            id = R.id.tvTotalPOAmount;
            MaterialTextView tvTotalPOAmount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvTotalPOAmount == null) {
                break bind;
            }
            id = R.id.tvTotalPending;
            MaterialTextView tvTotalPending = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvTotalPending == null) {
                break bind;
            }
            id = R.id.tvTotalVendor;
            MaterialTextView tvTotalVendor = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvTotalVendor == null) {
                break bind;
            }
            // This cast requires activity_dashboard's root to be a LinearLayout. Any other root
            // type throws ClassCastException here.
            LinearLayout root = (LinearLayout) view;
            // The sixteen views follow the toolbar binding in a fixed order. Most share one type,
            // so a swapped argument would still compile but bind the wrong view.
            binding = new CustomizeBinding(root, toolbarBinding,
                    tvAllOrdersCount, tvCancelledOrderCount, tvCompletedOrderCount, tvCurrencyCode,
                    tvDashboardDays, tvDelayedPOCount, tvInProgressOrderCount, tvPendingOrderCount,
                    tvTotalCancelled, tvTotalCompleted, tvTotalInProgress, tvTotalItems,
                    tvTotalOrdered, tvTotalPOAmount, tvTotalPending, tvTotalVendor);
            // The content is set only after every view is found, so a missing view fails before
            // anything is shown.
            setContentView(root);
            setupToolbar((MaterialToolbar) binding.includeToolbar.toolbar,getString(R.string.text_dashboard),true);
            DashboardLambda observer = new DashboardLambda(this,0);
            // BusinessManager supplies the business list. Its observer wraps DashboardLambda with
            // 0 in a CapturingLambda, inside the same ObserverAdapter with 15 that every observer
            // in loadDashboard uses.
            LiveData businesses = ((BusinessManager) summaryViewModel.getValue()).loadAllBusinesses();
            CapturingLambda businessObserver = new CapturingLambda(23,this,observer);
            businesses.observe(this,new ObserverAdapter(15,businessObserver));
            // Returning here skips the failure call below the block.
            return;
        }
        // This line is reached only through a break. getResourceName turns the last id tried into
        // the resource name used in the message.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
