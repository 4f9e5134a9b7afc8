/*
 * Receives one loader result on the dashboard and writes it into the matching text views. Kind 4
 * gets a DashboardData; every other kind gets a Pair2 whose first is a BigDecimal amount and whose
 * second is a Number count. invoke casts the value accordingly. It prints the count as a plain
 * integer and formats the amount through AmountFormatter using the view model and this callback's
 * CurrencyInfo.
 */
package unnamed;

import android.widget.TextView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;

import java.math.BigDecimal;

/**
 * Shows one dashboard figure when its loader delivers it. Kinds 0-3 and 5 get a Pair2(amount,
 * count): 0 delayed (count only), 1 pending, 2 completed, 3 in progress, 5 cancelled; kind 4 gets
 * the DashboardData of all orders (orders, vendors, items, units ordered).
 */
public final class DashboardCallback implements ActionFunction {
    public final DashboardActivity activity;
    public final CurrencyInfo currencyInfo;
    public final int kind;

    public DashboardCallback(DashboardActivity activity, CurrencyInfo currencyInfo, int kind) {
        this.activity = activity;
        this.currencyInfo = currencyInfo;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        CustomizeBinding binding = activity.binding;
        // A null value or an unbound layout writes nothing, so the views keep their previous text.
        if (value == null || binding == null) {
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 4) {
            // Kind 4 returns before the Pair2 cast below, since its value is a DashboardData.
            DashboardData data = (DashboardData) value;
            ((TextView) binding.tvAllOrdersCount).setText(String.valueOf(data.getOrderCount()));
            ((TextView) binding.tvTotalVendor).setText(String.valueOf(data.getVendorCount()));
            ((TextView) binding.tvTotalItems).setText(String.valueOf(data.getItemCount()));
            ((TextView) binding.tvTotalOrdered).setText(ItemSalesAdapter.trimCount(data.getOrderedQuantity().floatValue()));
            return kotlin.Unit.INSTANCE;
        }
        Pair2 totals = (Pair2) value;
        // The count takes intValue of whatever Number was posted, so a count of 12 shows as "12".
        String count = String.valueOf(((Number) totals.second).intValue());
        // The amount is formatted for every Pair2 kind, including kind 0, which shows only its
        // count.
        String amount = formatAmount(activity, (BigDecimal) totals.first, currencyInfo);
        switch (kind) {
            case 0:
                ((TextView) binding.tvDelayedPOCount).setText(count);
                break;
            case 1:
                ((TextView) binding.tvPendingOrderCount).setText(count);
                ((TextView) binding.tvTotalPending).setText(amount);
                break;
            case 2:
                ((TextView) binding.tvCompletedOrderCount).setText(count);
                ((TextView) binding.tvTotalCompleted).setText(amount);
                break;
            case 3:
                ((TextView) binding.tvInProgressOrderCount).setText(count);
                ((TextView) binding.tvTotalInProgress).setText(amount);
                break;
            // The default branch covers kind 5 and any kind not matched above, writing to the
            // cancelled-order views.
            default:
                ((TextView) binding.tvCancelledOrderCount).setText(count);
                ((TextView) binding.tvTotalCancelled).setText(amount);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The amount in the dashboard's currency, with its symbol. */
    static String formatAmount(DashboardActivity activity, BigDecimal amount, CurrencyInfo currencyInfo) {
        // DashboardLambda also calls this, so the overall total and the per-status amounts are
        // formatted the same way.
        return AmountFormatter.format(activity.getCurrencyViewModel(), amount, currencyInfo);
    }
}
