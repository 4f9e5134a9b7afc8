package unnamed;

import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity;

/** The view-model producers of TaxSelectActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class TaxSelectActivityProvider extends ScreenViewModelProducer {
    public TaxSelectActivityProvider(TaxSelectActivity activity, int kind) {
        super(activity, kind);
    }
}
