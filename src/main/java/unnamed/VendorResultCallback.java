/*
 * Handles the vendor editor's result in the picker. A cancelled result, or one without data, is
 * ignored. A vendor flagged as newly created is returned to the caller at once and the picker
 * closes; any other OK result reloads the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;

/**
 * Result of the vendor editor opened from the vendor picker: a newly created vendor is picked at
 * once (returned to the order screen); after an edit the list is loaded again.
 */
public final class VendorResultCallback implements ResultListener {
    public final int kind;
    public final SelectVendorActivity activity;

    public VendorResultCallback(int kind, SelectVendorActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object outcome) {
        ActivityResult result = (ActivityResult) outcome;
        Intent data = result.data;
        if (result.resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Vendor vendor = IntentCompat.getParcelableExtra(data, "vendor", Vendor.class);
        // Both the vendor extra and the new_vendor_created flag are needed; an edited vendor, or a
        // result missing the flag, falls through to reloading.
        if (vendor != null && data.getBooleanExtra("new_vendor_created", false)) {
            Intent picked = new Intent();
            picked.putExtra("vendor", vendor);
            activity.setResult(Activity.RESULT_OK, picked);
            activity.finish();
            return;
        }
        activity.loadVendors();
    }
}
