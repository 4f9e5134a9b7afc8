/*
 * Handles the dashboard's currency list in two steps. invoke receives the list, copies it into the
 * activity's currencies, fills the dropdown with their codes and installs a new instance of this
 * class as the item listener. onItemClick later maps the picked position back into that same list.
 * Positions only line up while activity.currencies keeps the order it had when the dropdown was
 * filled. The optional next step runs after the dropdown is set up, whether or not the binding
 * exists.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's currency choice. As an observer (kind 1) it gets the list of currencies: they
 * fill the activity's list and the currency dropdown (the business currency selected), then the
 * next step runs. As the dropdown's click listener (kind 2) it switches the dashboard to the picked
 * currency and reloads.
 */
public final class CurrencyLoadCallback implements ActionFunction, AdapterView.OnItemClickListener {
    public final DashboardActivity activity;
    public final String currencyCode;
    public final NoArgFunction next;
    public final Business business;
    public final int kind;

    public CurrencyLoadCallback(DashboardActivity activity, String currencyCode, NoArgFunction next, Business business,
            int kind) {
        this.activity = activity;
        this.currencyCode = currencyCode;
        this.next = next;
        this.business = business;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        List currencies = (List) value;
        // The old list is cleared first, so a null value leaves both the list and the dropdown
        // empty.
        activity.currencies.clear();
        if (currencies != null) {
            activity.currencies.addAll(currencies);
        }
        String[] codes = new String[activity.currencies.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = activity.currencies.get(i).getCurrencyCode();
        }
        CustomizeBinding binding = activity.binding;
        if (binding != null) {
            MaterialAutoCompleteTextView dropdown = (MaterialAutoCompleteTextView) binding.tvCurrencyCode;
            dropdown.setSimpleItems(codes);
            // Shows the code passed at construction without filtering; that code need not be one
            // of the loaded codes.
            dropdown.setText(currencyCode, false);
            // The new listener carries the same activity, code, next step and business, so a pick
            // uses the business captured here.
            dropdown.setOnItemClickListener(new CurrencyLoadCallback(activity, currencyCode, next, business, 2));
        }
        if (next != null) {
            next.invoke();
        }
        // Unit is returned because the caller expects a Kotlin function result.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<CurrencyInfo> currencies = activity.currencies;
        DashboardFilter filter = activity.filter;
        // Out-of-range positions, or a dashboard with no filter yet, are ignored.
        if (position < 0 || position >= currencies.size() || filter == null) {
            return;
        }
        CurrencyInfo picked = currencies.get(position);
        // The business's own formats are kept; only the currency changes.
        CurrencyInfo currencyInfo = business.getCurrencyInfo().copyCountryCodeAndSymbol(picked);
        filter.setCurrencyCode(currencyInfo.getCurrencyCode());
        filter.setCurrencyInfo(currencyInfo);
        // The filter object is changed in place before the reload, so the activity's filter
        // already holds the new currency.
        activity.loadDashboard(filter, business.getBusinessId());
    }
}
