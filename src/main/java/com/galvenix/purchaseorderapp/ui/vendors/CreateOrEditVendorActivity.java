/*
 * Edits a vendor's name, contact, address, detail and tax fields, either for a new vendor or for
 * one passed in the intent. onCreate checks every required view in turn, builds the binding, sets
 * the toolbar title and adds a save menu item handled by VendorSaveHandler with index 0. It sets
 * editMode and currentVendor from the "vendor" extra. It takes the business from the "business_id"
 * extra, or, when that is 0, observes all businesses through the business view model. Last, it
 * copies currentVendor's values into the text fields.
 */
package com.galvenix.purchaseorderapp.ui.vendors;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessManager;
import unnamed.CreateVendorBinding;
import unnamed.CreateVendorStoreOwner;
import unnamed.Intrinsics;
import unnamed.IntentExtras;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.ObserverAdapter;
import unnamed.Reflection;
import unnamed.StringUtils;
import unnamed.ToolbarBinding;
import unnamed.VendorSaveHandler;
import unnamed.ViewFinder;
import unnamed.VendorViewModel;

public final class CreateOrEditVendorActivity extends BaseActivity {
    public static final int Companion;
    /**
     * Assigned in onCreate only when every view lookup succeeds.
     */
    public CreateVendorBinding binding;
    /**
     * True only when the incoming vendor has a nonzero id; false when the extra is missing or the
     * id is 0.
     */
    public boolean editMode;
    /**
     * The two view model holders share CreateVendorStoreOwner, with indices 0 to 2 for
     * VendorViewModel and 3 to 5 for BusinessManager.
     */
    public final MultiFactory vendorViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(VendorViewModel.class),
            new CreateVendorStoreOwner(this, 1), new CreateVendorStoreOwner(this, 0), new CreateVendorStoreOwner(this, 2));
    public final MultiFactory businessViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class),
            new CreateVendorStoreOwner(this, 4), new CreateVendorStoreOwner(this, 3), new CreateVendorStoreOwner(this, 5));
    /**
     * Starts as the empty Vendor made in the constructor and is replaced in onCreate by the
     * intent's vendor or a fresh one.
     */
    public Vendor currentVendor;

    static {
        Companion = 0;
    }

    public CreateOrEditVendorActivity() {
        super();
        // The field holds a Vendor from construction onward, before onCreate replaces it.
        currentVendor = new Vendor();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_create_vendor, null, false);
        // missingId tracks the view being looked up, so the final report points to the first view
        // the layout lacks; for example, with etEmail absent the message uses R.id.etEmail.
        int missingId = R.id.etAddressL1;
        TextInputEditText addressL1 = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etAddressL1);
        if (addressL1 != null) {
            missingId = R.id.etAddressL2;
            TextInputEditText addressL2 = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etAddressL2);
            if (addressL2 != null) {
                missingId = R.id.etEmail;
                TextInputEditText email = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etEmail);
                if (email != null) {
                    missingId = R.id.etPhoneNumber;
                    TextInputEditText phone = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etPhoneNumber);
                    if (phone != null) {
                        missingId = R.id.etVendorDetail;
                        TextInputEditText vendorDetail = (TextInputEditText) ViewFinder.findChildViewById(view,
                                R.id.etVendorDetail);
                        if (vendorDetail != null) {
                            missingId = R.id.etVendorName;
                            TextInputEditText vendorName = (TextInputEditText) ViewFinder.findChildViewById(view,
                                    R.id.etVendorName);
                            if (vendorName != null) {
                                missingId = R.id.etVendorTaxId;
                                TextInputEditText vendorTaxId = (TextInputEditText) ViewFinder.findChildViewById(view,
                                        R.id.etVendorTaxId);
                                if (vendorTaxId != null) {
                                    missingId = R.id.etVendorTaxName;
                                    TextInputEditText vendorTaxName = (TextInputEditText) ViewFinder.findChildViewById(view,
                                            R.id.etVendorTaxName);
                                    if (vendorTaxName != null) {
                                        missingId = R.id.includeToolbar;
                                        View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
                                        if (toolbarView != null) {
                                            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                            ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                                            // The scroll view is only checked for presence; it is
                                            // not kept in the binding.
                                            if ((NestedScrollView) ViewFinder.findChildViewById(view,
                                                    R.id.nestedScrollView) != null) {
                                                LinearLayout layout = (LinearLayout) view;
                                                // The binding keeps the eight text fields and the
                                                // toolbar binding, which the toolbar and setText
                                                // calls below read.
                                                this.binding = new CreateVendorBinding(layout, addressL1, addressL2,
                                                        email, phone, vendorDetail, vendorName, vendorTaxId,
                                                        vendorTaxName, toolbarBinding);

                                                setContentView(layout);

                                                CreateVendorBinding binding = this.binding;
                                                // binding was assigned just above, so this check
                                                // does not throw on this path.
                                                if (binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                // The toolbar is first titled for a new vendor and
                                                // is titled again below if a vendor was passed in.
                                                this.setupToolbar((MaterialToolbar) binding.toolbarBinding.toolbar,
                                                        getString(R.string.text_new_vendor), true);
                                                CreateVendorBinding binding2;

                                                // The save action is registered through the base
                                                // activity's addMenuItem with menu_save and
                                                // VendorSaveHandler index 0.
                                                this.addMenuItem(R.menu.menu_save, new VendorSaveHandler(this, 0));

                                                // 0 means no business was passed; this value picks
                                                // the branch further down.
                                                long businessId = getIntent().getLongExtra("business_id", 0L);
                                                Vendor vendor = (Vendor) IntentExtras.getParcelable(getIntent(), "vendor",
                                                        Vendor.class);

                                                if (vendor != null) {
                                                    // editMode depends on the id, while the title below
                                                    // depends on the name: a vendor with id 7 and a
                                                    // blank name gets editMode true but the new-vendor
                                                    // title.
                                                    this.editMode = vendor.getVendorId() != 0L;
                                                    String toolbarTitle = StringUtils.isBlank(vendor.getVendorName()) ?
                                                            getString(R.string.text_new_vendor) :
                                                            getString(R.string.text_edit_vendor);

                                                    binding2 = binding;
                                                    this.setupToolbar((MaterialToolbar) binding2.toolbarBinding.toolbar,
                                                            toolbarTitle, true);
                                                } else {
                                                    this.editMode = false;
                                                    // Without a vendor extra, a fresh Vendor replaces
                                                    // the one made in the constructor, and the
                                                    // new-vendor title set above stays.
                                                    vendor = new Vendor();
                                                }

                                                this.currentVendor = vendor;
                                                // With no business id, all businesses are loaded and
                                                // observed, and each result goes to
                                                // VendorSaveHandler index 1; with an id, the vendor
                                                // is tied to that business directly, so id 4 calls
                                                // setVendorBusinessId(4).
                                                if (businessId == 0L) {
                                                    LiveData businesses =
                                                            ((BusinessManager) this.businessViewModel.getValue())
                                                                    .loadAllBusinesses();
                                                    VendorSaveHandler businessHandler = new VendorSaveHandler(this, 1);
                                                    businesses.observe(this, new ObserverAdapter(9, businessHandler));
                                                } else {
                                                    // vendor and currentVendor are the same object at
                                                    // this point, so this also updates currentVendor.
                                                    vendor.setVendorBusinessId(businessId);
                                                }

                                                binding2 = binding;
                                                // The fields are filled after currentVendor is
                                                // settled, so a passed-in vendor's values appear in
                                                // the form.
                                                binding2.vendorName.setText(this.currentVendor.getVendorName());

                                                binding2 = binding;
                                                binding2.email.setText(this.currentVendor.getVendorEmail());

                                                binding2 = binding;
                                                binding2.phone.setText(this.currentVendor.getVendorPhone());

                                                binding2 = binding;
                                                binding2.addressL1.setText(this.currentVendor.getVendorAddressL1());

                                                binding2 = binding;
                                                binding2.addressL2.setText(this.currentVendor.getVendorAddressL2());

                                                binding2 = binding;
                                                binding2.vendorDetail.setText(this.currentVendor.getVendorDetail());

                                                String name = this.currentVendor.getVendorTaxName();
                                                // Tax name and tax id are set only when not null, so
                                                // for a vendor without them those fields keep what
                                                // the layout defines.
                                                if (name != null) {
                                                    binding2 = binding;
                                                    binding2.vendorTaxName.setText(name);
                                                }

                                                name = this.currentVendor.getVendorTaxId();
                                                if (name != null) {
                                                    binding2 = binding;
                                                    binding2.vendorTaxId.setText(name);
                                                }
                                                return;
                                            }
                                            // Reached when every other view exists but
                                            // nestedScrollView does not.
                                            missingId = R.id.nestedScrollView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, with missingId naming that view.
        BindingErrors.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
