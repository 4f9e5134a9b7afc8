/*
 * Extends VendorAdapter with aliases and helpers only. The constructor points allVendors, items
 * and filteredVendors at the adapter's own lists, so the aliases share those lists rather than
 * copying them. refresh swaps in the filtered list and redraws, while refreshSelection and
 * selectedVendors mark or collect the selected vendors.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

import java.util.ArrayList;
import java.util.List;

/**
 * The Vendors tab's list ({@link VendorListFragment}): the first commit's {@link VendorAdapter}
 * (rows of layout_vendor held by {@link VendorViewHolder}, the search filter MultiFilter 11,
 * selection for the multi-delete) under the name the fragment, the row holder, the search filter
 * and the row menu use, with the names they read. allVendors (the adapter's vendorsCopy) holds
 * the business's vendors; filteredVendors (also items, the adapter's vendors: the shown rows) those
 * matching the search: the filter sets it, then refresh() shows it.
 */
public final class VendorListSource extends VendorAdapter {
    /** MenuActionListener kind of a vendor row's options (any kind above 15). */
    public static final int VENDOR_MENU = 16;

    public final VendorListFragment fragment;
    public final ArrayList<Vendor> allVendors;
    /** The shown vendors (row positions index it). */
    public ArrayList items;
    public ArrayList filteredVendors;

    @SuppressWarnings("unchecked")
    public VendorListSource(VendorListFragment fragment) {
        super(fragment);
        this.fragment = fragment;
        // allVendors is final, so it keeps the list that vendorsCopy held at construction.
        this.allVendors = this.vendorsCopy;
        this.items = this.vendors;
        this.filteredVendors = this.vendors;
    }

    public final VendorListFragment getFragment() {
        return this.fragment;
    }

    /** Shows filteredVendors (set by the search filter). */
    @Override
    public final void refresh() {
        // Both fields are set, so items, which row positions index, and vendors stay the same
        // list.
        this.vendors = this.filteredVendors;
        this.items = this.filteredVendors;
        notifyDataSetChanged();
    }

    /** Marks every vendor, shown or not, selected or not, and redraws the rows. */
    public final void refreshSelection(boolean selected) {
        for (Vendor vendor : this.allVendors) {
            vendor.setSelected(selected);
        }
        // Setting the flag on every vendor in allVendors also covers rows hidden by the search;
        // selectAll then passes the same flag to the base adapter.
        selectAll(selected);
    }

    /** The shown vendors marked in selection mode. */
    public final List<Vendor> selectedVendors() {
        ArrayList<Vendor> selected = new ArrayList<>();
        // Only the shown list is scanned, so a vendor that is selected but filtered out by the
        // search is not returned; every element is cast to Vendor.
        for (Object vendor : this.vendors) {
            if (((Vendor) vendor).isSelected()) {
                selected.add((Vendor) vendor);
            }
        }
        return selected;
    }
}
