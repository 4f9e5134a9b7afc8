/*
 * Handles the save menu item of the order details screen. A blank number gets an error on the
 * field, the order's own unchanged number saves at once, and any other number is looked up on a
 * background thread. The result is posted to an ObservableValue, and ActionLambda case 20 observes
 * it on the main thread, bound to the activity's lifecycle. For example, an order that came in as
 * "A7" with " A7 " typed is trimmed to "A7" and saved with no lookup.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderInfoActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

/**
 * The save action of the order details screen: the order number must not be empty, and a number
 * other than the one the order came in with must not be used by another order of the business
 * (checked in the background; ActionLambda case 20 then saves or marks the field).
 */
public final class SaveMenuHandler implements Function1<Object, Object> {
    public final CreatePurchaseOrderInfoActivity activity;
    public final int kind;

    public SaveMenuHandler(CreatePurchaseOrderInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // Returning false for other items leaves them to the other menu handlers. Returning true
        // below marks save as handled.
        if (((MenuItem) item).getItemId() != R.id.action_save) {
            return false;
        }
        final CreatePurchaseOrderInfoActivity activity = this.activity;
        TextInputEditText numberField = (TextInputEditText) activity.binding.etPONumber;
        // A null text counts as empty, and trimming makes an all-spaces entry fail the empty check
        // too.
        final String number = numberField.getText() == null ? "" : numberField.getText().toString().trim();
        if (number.isEmpty()) {
            numberField.setError(activity.getString(R.string.text_enter_po_number));
            numberField.requestFocus();
            return true;
        }
        // The order's own number may be kept.
        if (number.equals(activity.purchaseOrderInfo.getNumber())) {
            activity.saveAndFinish(number);
            return true;
        }
        // Each save tap creates a fresh value and observer, so results of earlier taps don't mix
        // with this one.
        final ObservableValue<Boolean> exists = new ObservableValue<>();
        final Context context = activity.getApplicationContext();
        final long businessId = activity.businessId;
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                // postValue hands the answer from the worker thread to the main thread, where the
                // observer runs.
                exists.postValue(Navigator.orders(context).isNumberExists(businessId, number));
            }
        });
        // The observer is tied to the activity's lifecycle, so a result that arrives after the
        // screen is destroyed isn't delivered. The typed number travels with ActionLambda so the
        // saved value matches the checked one.
        exists.observe(activity, new ObserverAdapter(20, new ActionLambda(20, activity, number)));
        return true;
    }
}
