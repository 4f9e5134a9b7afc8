package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByVendorActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Steps of the purchases-by-vendor screen, by kind: 0 the report view model asks to open a screen
 * (an Intent); 2 the totals arrived (a ReportSummary: order count and amount); 3 the purchases by
 * vendor arrived (rows, or vendor id to row): they are sorted by amount with their shares, listed
 * and kept for the printed report, and the progress closes.
 */
public final class PurchasesByVendorCallback implements Callback {
    public final PurchasesByVendorActivity activity;
    public final int kind;

    public PurchasesByVendorCallback(PurchasesByVendorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        PurchasesByVendorActivity activity = this.activity;
        AmountFormatter formatter = (AmountFormatter) activity.currencyViewModel.getValue();
        switch (kind) {
            case 0:
                if (value instanceof Intent) {
                    activity.startActivity((Intent) value);
                }
                break;
            case 2:
                if (value instanceof ReportSummary && activity.binding != null) {
                    ReportSummary summary = (ReportSummary) value;
                    activity.binding.tvAllOrdersCount.setText(String.valueOf(summary.getOrderCount()));
                    activity.binding.tvTotalPurchases.setText(AmountFormatter.formatAmount(formatter,
                            summary.getTotalAmount(), activity.business.getCurrencyInfo()));
                }
                break;
            default: {
                activity.hideProgress();
                Collection<PurchasesByItemOrVendor> found = value instanceof Map
                        ? ((Map<Object, PurchasesByItemOrVendor>) value).values()
                        : value instanceof List ? (List<PurchasesByItemOrVendor>) value : new ArrayList<>();
                ArrayList<PurchasesByItemOrVendor> rows = ReportCalculator.sortItems(found);
                BigDecimal total = BigDecimal.ZERO;
                for (PurchasesByItemOrVendor row : rows) {
                    total = total.add(row.getTotalPurchasesAmount());
                    row.setCountFormatted(ItemSalesAdapter.trimCount(row.getCount()));
                }
                ItemSalesAdapter adapter = activity.reportAdapter;
                if (adapter != null) {
                    adapter.currencyInfo = activity.business.getCurrencyInfo();
                    adapter.setData(rows);
                }
                if (activity.binding != null) {
                    activity.binding.tvTotalPurchases.setText(AmountFormatter.formatAmount(formatter, total,
                            activity.business.getCurrencyInfo()));
                }
                activity.reportExporter.vendorRows.clear();
                activity.reportExporter.vendorRows.addAll(rows);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
