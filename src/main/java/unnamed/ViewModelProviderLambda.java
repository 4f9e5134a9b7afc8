/*
 * Adds no behaviour to ScreenViewModelProducer. It only narrows the constructor so the activity
 * must be a PurchasesByVendorActivity.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.report.PurchasesByVendorActivity;

/** The view-model producers of PurchasesByVendorActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class ViewModelProviderLambda extends ScreenViewModelProducer {
    public ViewModelProviderLambda(PurchasesByVendorActivity activity, int kind) {
        super(activity, kind);
    }
}
