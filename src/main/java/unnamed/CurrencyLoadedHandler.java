/*
 * Fills the purchases-by-items screen's currency state from a loaded value, then continues the
 * chain. invoke replaces activity.currencies with the delivered list and builds the dropdown's
 * codes from it. It makes sure the code to show is among those codes, binds the dropdown to them
 * with a ReportFilterItemListener, records the code as selectedCurrencyCode and finally runs next.
 * The activity's currencies list and selectedCurrencyCode are shared state that the screen's later
 * steps read.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The purchases-by-items screen's currencies arrived (a List of CurrencyInfo): they fill the
 * screen's list and the currency dropdown, showing currencyCode (the filter's, else the
 * business's), then the next step runs. kind only tells the call sites apart.
 */
public final class CurrencyLoadedHandler implements ActionFunction {
    public final PurchasesByItemsActivity activity;
    public final String currencyCode;
    public final Function0 next;
    public final String businessCurrencyCode;
    public final int kind;

    public CurrencyLoadedHandler(PurchasesByItemsActivity activity, String currencyCode, Function0 next,
            String businessCurrencyCode, int kind) {
        this.activity = activity;
        this.currencyCode = currencyCode;
        this.next = next;
        this.businessCurrencyCode = businessCurrencyCode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Clearing first means a value that is not a List leaves the screen with an empty currency
        // list instead of entries from an earlier load.
        activity.currencies.clear();
        if (value instanceof List) {
            activity.currencies.addAll((List) value);
        }
        ArrayList<String> codes = new ArrayList<>();
        // Every element is cast to CurrencyInfo, so the delivered list must hold only CurrencyInfo
        // objects or this loop throws ClassCastException.
        for (Object currency : activity.currencies) {
            codes.add(((CurrencyInfo) currency).getCurrencyCode());
        }
        // The shown code is appended when the loaded list lacks it, so the dropdown can always
        // display it. For example, a load of [EUR, INR] with currencyCode USD gives items [EUR,
        // INR, USD], and an empty load gives just [USD].
        if (!codes.contains(currencyCode)) {
            codes.add(currencyCode);
        }
        ActivityPurchasesByItemsBinding binding = activity.binding;
        // Before the layout is bound the binding is null: the dropdown is then skipped, but the
        // selected code is still recorded and next still runs.
        if (binding != null) {
            MaterialAutoCompleteTextView dropdown = binding.tvCurrencyCode;
            dropdown.setSimpleItems(codes.toArray(new String[0]));
            // Passing false sets the text without filtering the dropdown's items by it, so the
            // full code list stays offered.
            dropdown.setText(currencyCode, false);
            // The listener receives the same codes list the dropdown items were built from.
            dropdown.setOnItemClickListener(new ReportFilterItemListener(activity, codes));
        }
        activity.selectedCurrencyCode = currencyCode;
        // A null next ends the chain with Unit; otherwise whatever next returns is passed back.
        return next == null ? kotlin.Unit.INSTANCE : next.invoke();
    }
}
