/*
 * Saving a tax made in the dialog is split into two steps of this one class. Step 0 asks the view
 * model to store the tax and observes the returned LiveData through an EventHandler that wraps a
 * step-1 handler for the same tax. The id delivered later reaches step 1, which appends the row.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity;

/**
 * Save of the new-tax dialog on the tax picker. Step 0 gets the filled-in tax and stores it; step 1
 * gets the stored id and adds a selected copy of the tax with that id to the list.
 */
public final class TaxSelectDialogHandler implements Callback {
    public final TaxSelectActivity activity;
    public final Tax tax;
    public final int step;

    public TaxSelectDialogHandler(TaxSelectActivity activity, Tax tax, int step) {
        this.activity = activity;
        this.tax = tax;
        this.step = step;
    }

    @Override
    public Object invoke(Object value) {
        if (step == 0) {
            ((TaxViewModel) activity.taxViewModel.getValue()).taxFor(tax)
                    .observe(activity, new EventHandler(9, new TaxSelectDialogHandler(activity, tax, 1)));
        } else {
            // The value is the id taxFor delivered, boxed as a Long; the copy takes that id so
            // later edits and deletes address the stored row.
            long id = (Long) value;
            activity.adapter.items.add(Tax.copy$default(tax, id, 0L, true, null, null, null, null, 0L, 0L, 506, null));
            // The whole list is redrawn and the empty state checked again, so a list that was
            // empty stops showing as empty.
            activity.adapter.notifyDataSetChanged();
            activity.updateEmptyState();
        }
        return kotlin.Unit.INSTANCE;
    }
}
