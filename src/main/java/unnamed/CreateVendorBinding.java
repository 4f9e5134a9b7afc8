/*
 * Holds the vendor form's root, its toolbar binding and eight text inputs, each input stored in
 * two final fields that point to the same view object.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of layout/activity_create_vendor.xml, built by CreateOrEditVendorActivity. The activity
 * and its save handler name the fields differently, so each field is reachable under both names.
 */
public final class CreateVendorBinding {
    public final LinearLayout root;
    /**
     * Each pair is one view under two names. Both fields are final and set from the same argument,
     * so they can never refer to different views.
     */
    public final TextInputEditText addressL1, etAddressLine1;
    public final TextInputEditText addressL2, etAddressLine2;
    public final TextInputEditText email, etVendorEmail;
    public final TextInputEditText phone, etVendorPhone;
    public final TextInputEditText vendorDetail, etVendorDetail;
    public final TextInputEditText vendorName, etVendorName;
    public final TextInputEditText vendorTaxId, etTaxId;
    public final TextInputEditText vendorTaxName, etTaxName;
    /**
     * A nested binding for the toolbar, built by the caller and stored as given.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * Takes one argument per view; the second name of each pair is filled from the same argument,
     * not passed separately. No argument is checked for null.
     */
    public CreateVendorBinding(LinearLayout root, TextInputEditText addressL1, TextInputEditText addressL2,
            TextInputEditText email, TextInputEditText phone, TextInputEditText vendorDetail,
            TextInputEditText vendorName, TextInputEditText vendorTaxId, TextInputEditText vendorTaxName,
            ToolbarBinding toolbarBinding) {
        this.root = root;
        this.addressL1 = this.etAddressLine1 = addressL1;
        this.addressL2 = this.etAddressLine2 = addressL2;
        this.email = this.etVendorEmail = email;
        this.phone = this.etVendorPhone = phone;
        this.vendorDetail = this.etVendorDetail = vendorDetail;
        this.vendorName = this.etVendorName = vendorName;
        this.vendorTaxId = this.etTaxId = vendorTaxId;
        this.vendorTaxName = this.etTaxName = vendorTaxName;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Returns the root field, the view to attach for the screen.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
