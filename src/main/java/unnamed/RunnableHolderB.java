/*
 * Gives the dashboard a no-argument callback that, by kind, either starts loading a business's
 * currency or applies a found currency to the screen. Kind 0 launches a CurrencyLoader on the IO
 * dispatcher that receives a new ObservableValue. It observes that value on the activity with a
 * CurrencyLoadCallback, which it hands a kind 1 instance of this class. The kind 1 branch looks up
 * the currency and fills the period dropdown. It wires item clicks and starts the first dashboard
 * load. Both branches return Unit.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;

public final class RunnableHolderB implements NoArgFunction {
    /**
     * 0 selects the loading branch; any other value selects the apply branch.
     */
    public final int kind;
    public final DashboardActivity activity;
    public final Business business;

    public RunnableHolderB(DashboardActivity dashboardActivity, Business business, int i) {
        this.kind = i;
        this.activity = dashboardActivity;
        this.business = business;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                // Loads the business currency in the background, then sets up the period selector.
                int defaultIndex = DashboardActivity.DEFAULT_INDEX;
                DashboardActivity dashboardActivity = this.activity;
                final Business business = this.business;
                // Built with kind 1 so that the callback below can later run the apply branch for
                // the same activity and business.
                RunnableHolderB runnableHolderB = new RunnableHolderB(dashboardActivity, business, 1);
                String currencyCode = business.getCurrencyInfo().getCurrencyCode();
                DashboardViewModel dashboardViewModel = dashboardActivity.getDashboardViewModel();
                long businessId = business.getBusinessId();
                final ObservableValue liveValue = new ObservableValue();
                kotlinx.coroutines.CoroutineScope scope = ViewModelScopeKt.getViewModelScope(dashboardViewModel);
                // The loader runs in the view model's coroutine scope on the IO dispatcher, and
                // gets the business id, the currency code and the value to publish into.
                CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new CurrencyLoader(dashboardViewModel, businessId, liveValue, currencyCode, null, 0), 2);
                final CurrencyLoadCallback loadCallback = new CurrencyLoadCallback(dashboardActivity, currencyCode, runnableHolderB, business, 1);
                // Observing uses the activity as owner and wraps the callback in an
                // ObserverAdapter of kind 15.
                liveValue.observe(dashboardActivity, new ObserverAdapter(15, loadCallback));
                return unit;
            default:
                int initialIndex = DashboardActivity.DEFAULT_INDEX;
                final Business currentBusiness = this.business;
                String businessCurrencyCode = currentBusiness.getCurrencyInfo().getCurrencyCode();
                final DashboardActivity hostActivity = this.activity;
                CurrencyInfo findCurrency = hostActivity.findCurrency(businessCurrencyCode);
                // When the business currency code has no match, nothing is set up and Unit is
                // returned.
                if (findCurrency != null) {
                    final CurrencyInfo currencyInfo = findCurrency;
                    // The found currency takes on the format settings of the business currency
                    // before it is used for the filter.
                    currencyInfo.updateFormatForCurrencyAndDate(currentBusiness.getCurrencyInfo());
                    String[] stringArray = hostActivity.getResources().getStringArray(R.array.report_days);
                    ArrayList arrayList = new ArrayList(new ArrayCollection(stringArray, false));
                    // All time is inserted at index 0, ahead of the report_days entries, and
                    // becomes the initial selection below.
                    arrayList.add(0, hostActivity.getString(R.string.text_all_time));
                    final String[] items = (String[]) arrayList.toArray(new String[0]);
                    if (items.length != 0) {
                        // binding is checked before each of the four uses, and any unset binding
                        // fails through failUninitialized.
                        CustomizeBinding bindingForItems = hostActivity.binding;
                        if (bindingForItems == null) {
                            CoreHelper.failUninitialized("binding");
                            throw null;
                        }
                        ((MaterialAutoCompleteTextView) bindingForItems.periodDropdown).setSimpleItems(items);
                        // The dropdown is set to items[0] without filtering, so the first shown
                        // period is the All time entry.
                        CustomizeBinding bindingForText = hostActivity.binding;
                        if (bindingForText == null) {
                            CoreHelper.failUninitialized("binding");
                            throw null;
                        }
                        ((MaterialAutoCompleteTextView) bindingForText.periodDropdown).setText(items[0], false);
                        // selectedCurrencyCode receives the dropdown's displayed text, which is
                        // the All time label set just above.
                        CustomizeBinding bindingForSelection = hostActivity.binding;
                        if (bindingForSelection == null) {
                            CoreHelper.failUninitialized("binding");
                            throw null;
                        }
                        hostActivity.selectedCurrencyCode = ((MaterialAutoCompleteTextView) bindingForSelection.periodDropdown).getText().toString();
                        // Item clicks are handled with the same item array, business and matched
                        // currency.
                        CustomizeBinding bindingForListener = hostActivity.binding;
                        if (bindingForListener == null) {
                            CoreHelper.failUninitialized("binding");
                            throw null;
                        }
                        ((MaterialAutoCompleteTextView) bindingForListener.periodDropdown).setOnItemClickListener(new DateRangeItemClickListener(items, hostActivity, currentBusiness, currencyInfo));
                        // The first load builds a filter from the currency code and info only,
                        // leaving both middle values null.
                        hostActivity.loadDashboard(new DashboardFilter(currencyInfo.getCurrencyCode(), null, null, currencyInfo), currentBusiness.getBusinessId());
                    }
                }
                return unit;
        }
    }
}
