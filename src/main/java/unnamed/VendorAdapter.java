/*
 * Binds a list of vendors into card rows and exposes selection and filtering over them. setVendors
 * fills both the displayed list and a second full copy, and getFilter hands this adapter to a
 * MultiFilter. Binding shows each vendor's name, one contact line and optional details. It
 * switches rows between a more button and a checkbox when selectionMode is on, and
 * getSelectedCount and selectAll work on the displayed list only.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VendorAdapter extends RecyclerAdapter implements Filterable {
    /**
     * getItemCount, binding and selection read this list, while vendorsCopy holds the full list
     * last given to setVendors.
     */
    public ArrayList vendors = new ArrayList();
    public final ArrayList vendorsCopy = new ArrayList();
    /**
     * When true, rows show a selection checkbox instead of the more button. It is read only while
     * binding, so a change needs the rows rebound.
     */
    public boolean selectionMode;
    public final VendorListFragment listener;

    public VendorAdapter(VendorListFragment listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.vendors.size();
    }

    @Override
    public final Filter getFilter() {
        return new MultiFilter(this, 11);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        VendorViewHolder vendorViewHolder = (VendorViewHolder) viewHolder;
        ItemViewBinding binding = vendorViewHolder.binding;
        MaterialTextView tvPhone = binding.tvPhone;
        ImageView btnMore = binding.btnMore;
        MaterialTextView tvPhone2 = binding.tvPhone;
        CheckBox cbSelect = binding.cbSelect;
        // Both optional text views start hidden because holders are reused, and each is shown
        // again only when its text is non-empty.
        tvPhone.setVisibility(View.GONE);
        MaterialTextView tvInfo = binding.tvInfo;
        tvInfo.setVisibility(View.GONE);
        Vendor vendor = (Vendor) vendors.get(position);
        binding.tvVendorName.setText(vendor.getVendorName());
        String vendorPhone = vendor.getVendorPhone();
        if (!(vendorPhone.length() > 0)) {
            vendorPhone = null;
        }
        if (vendorPhone == null) {
            String vendorEmail = vendor.getVendorEmail();
            if (!(vendorEmail.length() > 0)) {
                vendorEmail = null;
            }
            vendorPhone = vendorEmail;
            if (vendorPhone == null) {
                String vendorAddressL1 = vendor.getVendorAddressL1();
                if (!(vendorAddressL1.length() > 0)) {
                    vendorAddressL1 = null;
                }
                vendorPhone = vendorAddressL1;
                if (vendorPhone == null) {
                    String vendorAddressL2 = vendor.getVendorAddressL2();
                    if (!(vendorAddressL2.length() > 0)) {
                        vendorAddressL2 = null;
                    }
                    if (vendorAddressL2 == null) {
                        vendorAddressL2 = "";
                    }
                    vendorPhone = vendorAddressL2;
                }
            }
        }
        // tvPhone2 is the same view as tvPhone, which was hidden above, so only a non-empty
        // contact text shows it again.
        if (vendorPhone.length() > 0) {
            tvPhone2.setVisibility(View.VISIBLE);
            tvPhone2.setText(vendorPhone);
        }
        if (vendor.getVendorDetail().length() > 0) {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(vendor.getVendorDetail());
        }
        // Both branches set the checkbox and more button explicitly, so a reused row never keeps
        // the other mode's state.
        if (this.selectionMode) {
            btnMore.setVisibility(View.GONE);
            cbSelect.setVisibility(View.VISIBLE);
            cbSelect.setChecked(vendor.isSelected());
            return;
        }
        cbSelect.setVisibility(View.GONE);
        btnMore.setVisibility(View.VISIBLE);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each required view is looked up in turn, with i2 holding the id under check, so the
        // error names the first one missing. flOption is checked but not kept in the binding.
        View inflate = FileNameHelper.inflate(viewGroup, R.layout.layout_vendor, viewGroup, false);
        int i2 = R.id.btnMore;
        ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.btnMore);
        if (imageView != null) {
            i2 = R.id.cbSelect;
            CheckBox checkBox = (CheckBox) ViewFinder.find(inflate, R.id.cbSelect);
            if (checkBox != null) {
                i2 = R.id.flOption;
                if (((FrameLayout) ViewFinder.find(inflate, R.id.flOption)) != null) {
                    i2 = R.id.tvInfo;
                    MaterialTextView materialTextView = (MaterialTextView) ViewFinder.find(inflate, R.id.tvInfo);
                    if (materialTextView != null) {
                        i2 = R.id.tvPhone;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.find(inflate, R.id.tvPhone);
                        if (materialTextView2 != null) {
                            i2 = R.id.tvVendorName;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.find(inflate, R.id.tvVendorName);
                            if (materialTextView3 != null) {
                                return new VendorViewHolder((VendorListSource) this, new ItemViewBinding((MaterialCardView) inflate, imageView, checkBox, materialTextView, materialTextView2, materialTextView3));
                            }
                        }
                    }
                }
            }
        }
        BindingErrors.missingRequiredView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }

    /**
     * Both lists receive the same items in the same order, and the whole list is redrawn since no
     * finer change is reported.
     */
    public final void setVendors(List list) {
        this.vendors.clear();
        ArrayList arrayList = this.vendorsCopy;
        arrayList.clear();
        arrayList.addAll(list);
        this.vendors.addAll(list);
        notifyDataSetChanged();
    }

    public final int getSelectedCount() {
        ArrayList arrayList = this.vendors;
        int i = 0;
        // An empty list returns 0 at once. Otherwise each selected vendor is counted, and a count
        // that wraps past Integer.MAX_VALUE throws ArithmeticException.
        if (arrayList != null && arrayList.isEmpty()) {
            return 0;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (((Vendor) it.next()).isSelected() && ++i < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return i;
    }

    /**
     * Sets every displayed vendor's selection flag, then reports positions 0 to size-1 as changed
     * so their checkboxes rebind.
     */
    public final void selectAll(boolean isSelect) {
        Iterator it = this.vendors.iterator();
        while (it.hasNext()) {
            ((Vendor) it.next()).setSelected(isSelect);
        }
        int size = this.vendors.size();
        notifyItemRangeChanged(0, size);
    }
}
