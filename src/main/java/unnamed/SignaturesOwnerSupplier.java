/*
 * Adds nothing to ScreenViewModelProducer; it only fixes the owner type to SignaturesActivity and
 * passes activity and kind through unchanged.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesActivity;

/** The view-model producers of SignaturesActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class SignaturesOwnerSupplier extends ScreenViewModelProducer {
    public SignaturesOwnerSupplier(SignaturesActivity activity, int kind) {
        super(activity, kind);
    }
}
