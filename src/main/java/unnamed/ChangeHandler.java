/*
 * Callback of the purchases-by-items screen, chosen by kind. Kind 1 only forwards navigation
 * intents. Every other kind treats the value as the report result and pushes it into the adapter,
 * the two total views and the print builder, in that order.
 */
package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * Purchases-by-items screen steps. Kind 1: the report view model asks to open a screen (an
 * Intent). Kind 2: the purchases by item arrived (item id -> row): they are sorted by amount with
 * their shares, listed, totalled and kept for the printed report, and the progress closes.
 */
public final class ChangeHandler implements ActionFunction {
    public final PurchasesByItemsActivity activity;
    public final int kind;

    public ChangeHandler(PurchasesByItemsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // In kind 1 a value that is not an Intent is ignored, and Unit is still returned.
        if (kind == 1) {
            if (value instanceof Intent) {
                activity.startActivity((Intent) value);
            }
            return kotlin.Unit.INSTANCE;
        }
        // The progress closes before the value is checked, so even an unexpected value ends the
        // loading state.
        activity.hideProgress();
        // Anything other than a Map yields an empty list, which means no rows, a total of zero and
        // a quantity of zero.
        ArrayList<PurchasesByItemOrVendor> rows = value instanceof Map
                ? ReportCalculator.sortItems(((Map<Long, PurchasesByItemOrVendor>) value).values())
                : new ArrayList<>();
        // Amounts add exactly in BigDecimal, while quantities add as float; for example, rows with
        // counts 1.5 and 2 give 3.5.
        BigDecimal total = BigDecimal.ZERO;
        float quantity = 0f;
        for (PurchasesByItemOrVendor row : rows) {
            total = total.add(row.getTotalPurchasesAmount());
            quantity += row.getCount();
            // Each row keeps its count written through ItemSalesAdapter.trimCount for display, the
            // same formatting the total quantity gets below.
            row.setCountFormatted(ItemSalesAdapter.trimCount(row.getCount()));
        }
        ItemSalesAdapter adapter = activity.adapter;
        // The adapter and binding may still be null; those views are then skipped, but the print
        // rows are still refreshed.
        if (adapter != null) {
            adapter.currencyInfo = activity.business.getCurrencyInfo();
            adapter.setData(rows);
        }
        ActivityPurchasesByItemsBinding binding = activity.binding;
        if (binding != null) {
            binding.tvTotalPurchases.setText(AmountFormatter.format((AmountFormatter) activity.filterVm.getValue(),
                    total, activity.business.getCurrencyInfo()));
            binding.tvQuantityCount.setText(ItemSalesAdapter.trimCount(quantity));
        }
        // The rows are cleared and refilled, so the printed report holds exactly the latest list
        // instead of adding to earlier results.
        activity.reportPrintBuilder.vendorRows.clear();
        activity.reportPrintBuilder.vendorRows.addAll(rows);
        return kotlin.Unit.INSTANCE;
    }
}
