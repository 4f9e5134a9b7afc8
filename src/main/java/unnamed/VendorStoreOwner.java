/*
 * Passes the vendor picker activity and a kind straight to ScreenViewModelProducer, adding no
 * behaviour of its own.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;

/** The view-model producers of SelectVendorActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class VendorStoreOwner extends ScreenViewModelProducer {
    public VendorStoreOwner(SelectVendorActivity activity, int kind) {
        super(activity, kind);
    }
}
