/*
 * Turns the filter dialog's current choices into a PurchaseOrderFilter and passes it to action
 * when apply is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter;

/**
 * The filter dialog's apply button: hands the chosen dates, vendor and currency to action as a new
 * filter, switched on when any of them is set.
 */
public final class ApplyFilterListener implements DialogInterface.OnClickListener {
    public final PurchaseOrderFilter filter;
    public final FilterDialogBuilder builder;
    public final ActionFunction action;

    public ApplyFilterListener(PurchaseOrderFilter filter, FilterDialogBuilder builder, ActionFunction action) {
        this.filter = filter;
        this.builder = builder;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null vendor or currency becomes "", so the filter never carries nulls and isEmpty
        // below can be called.
        String vendor = builder.vendorName == null ? "" : builder.vendorName;
        String currency = builder.currencyCode == null ? "" : builder.currencyCode;
        // Example: both dates 0, no vendor and currency "EUR" give on = true; with all four unset
        // the filter is off.
        boolean on = builder.orderDateFrom > 0L || builder.orderDateTo > 0L || !vendor.isEmpty() || !currency.isEmpty();
        PurchaseOrderFilter chosen = new PurchaseOrderFilter(builder.orderDateFrom, builder.orderDateTo, vendor, on, currency);
        // The dialog closes before action runs, so action sees it already dismissed.
        dialog.dismiss();
        action.invoke(chosen);
    }
}
