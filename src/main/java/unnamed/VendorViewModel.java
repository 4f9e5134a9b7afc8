/*
 * Owns a vendor repository built from the application and publishes an Intent for the vendor
 * create-or-edit screen through a LiveEvent for the UI to start.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity;

import java.util.Objects;

public final class VendorViewModel extends ApplicationViewModel {

    public final LiveEvent editorEvent = new LiveEvent();
    public final VendorRepository vendorRepository;

    public VendorViewModel(Application application) {
        super(application);
        vendorRepository = new VendorRepository(application);
    }

    public final void openVendorEditor(Vendor vendor) {
        // requireNonNull throws NullPointerException if the application reference is null, so no
        // intent is built without a context.
        Intent intent = new Intent(Objects.requireNonNull(application), CreateOrEditVendorActivity.class);
        intent.putExtra("vendor", vendor);

        // Observers of editorEvent receive the intent carrying the vendor under the "vendor" key.
        editorEvent.emit(intent);
    }

}
