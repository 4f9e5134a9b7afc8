/*
 * Adds nothing to ScreenViewModelProducer; it only fixes the owning screen type to TaxActivity and
 * passes activity and kind straight through.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.tax.TaxActivity;

/** The view-model producers of TaxActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class TaxActivityProvider extends ScreenViewModelProducer {
    public TaxActivityProvider(TaxActivity activity, int kind) {
        super(activity, kind);
    }
}
