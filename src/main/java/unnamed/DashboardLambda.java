/*
 * Two dashboard callbacks selected by kind. Kind 0 continues setup by handing a delivered Business
 * to RunnableHolderB; any other value, null included, stops the chain there. Other kinds write the
 * overall total into tvTotalPOAmount in the filter's currency. They skip the write while the
 * value, the binding or the filter is still null.
 */
package unnamed;

import android.widget.TextView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;

import java.math.BigDecimal;

/**
 * Dashboard steps: kind 0 gets the current business and starts loading its currencies (then the
 * period list and the first load follow); kind 1 shows the total amount of all orders (a
 * Pair2(amount, count)).
 */
public final class DashboardLambda implements ActionFunction {
    public final DashboardActivity activity;
    public final int kind;

    public DashboardLambda(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            if (value instanceof Business) {
                new RunnableHolderB(activity, (Business) value, 0).invoke();
            }
            return kotlin.Unit.INSTANCE;
        }
        CustomizeBinding binding = activity.binding;
        // The filter supplies the currency used for formatting, so the total is not shown until a
        // filter exists.
        if (value != null && binding != null && activity.filter != null) {
            Pair2 totals = (Pair2) value;
            ((TextView) binding.tvTotalPOAmount).setText(DashboardCallback.formatAmount(activity,
                    (BigDecimal) totals.first, activity.filter.getCurrencyInfo()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
