/*
 * Adds nothing to RecipientFilterSource: its constructor passes the vendor picker activity
 * straight to the shared list's constructor.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;

/** The vendor picker's list: the shared picker list ({@link RecipientFilterSource}) showing vendors. */
public final class VendorListAdapter extends RecipientFilterSource {
    public VendorListAdapter(SelectVendorActivity activity) {
        super(activity);
    }
}
