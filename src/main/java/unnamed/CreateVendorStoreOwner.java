/*
 * Ties the view-model producer base to the vendor create/edit screen, passing the activity and
 * kind through unchanged.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity;

/** The view-model producers of CreateOrEditVendorActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class CreateVendorStoreOwner extends ScreenViewModelProducer {
    public CreateVendorStoreOwner(CreateOrEditVendorActivity activity, int kind) {
        super(activity, kind);
    }
}
