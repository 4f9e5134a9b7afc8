/*
 * Ties the view-model producers to SignaturesSelectActivity, with no behaviour of its own.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesSelectActivity;

/** The view-model producers of SignaturesSelectActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class SelectOwnerSupplier extends ScreenViewModelProducer {
    public SelectOwnerSupplier(SignaturesSelectActivity activity, int kind) {
        super(activity, kind);
    }
}
