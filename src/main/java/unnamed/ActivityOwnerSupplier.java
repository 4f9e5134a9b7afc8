/*
 * Adds nothing to ScreenViewModelProducer except a constructor that accepts only
 * CreateSignatureActivity and passes it on with the kind number unchanged.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.signature.CreateSignatureActivity;

/** The view-model producers of CreateSignatureActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class ActivityOwnerSupplier extends ScreenViewModelProducer {
    public ActivityOwnerSupplier(CreateSignatureActivity activity, int kind) {
        super(activity, kind);
    }
}
