/*
 * Handles taps on one vendor row of a list. In selection mode a tap flips that vendor's selected
 * flag and refreshes the row and the selection title; otherwise it opens the vendor editor. A long
 * press starts the fragment's action mode when selection is not already active. The action view
 * gets its own ViewClickListener.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

public final class VendorViewHolder extends RecyclerViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final VendorListSource adapter;
    public final ItemViewBinding binding;

    public VendorViewHolder(VendorListSource listSource, ItemViewBinding itemViewBinding) {
        super(itemViewBinding.root);
        this.adapter = listSource;
        this.binding = itemViewBinding;
        itemViewBinding.root.setOnClickListener(this);
        itemViewBinding.root.setLongClickable(true);
        itemViewBinding.root.setOnLongClickListener(this);
        itemViewBinding.actionView.setOnClickListener(new ViewClickListener(9, listSource, this));
    }

    @Override
    public final void onClick(View view) {
        VendorListSource listSource = this.adapter;
        boolean selecting = listSource.selectionMode;
        VendorListFragment vendorListFragment = listSource.fragment;
        // Selection mode is read from this holder's adapter, then again from the fragment's
        // adapter, and the flag flips only when the fragment's adapter is selecting.
        if (selecting) {
            int adapterPosition = getAdapterPosition();
            VendorListSource vendorListSource = vendorListFragment.adapter;
            if (vendorListSource.selectionMode) {
                ((Vendor) vendorListSource.vendors.get(adapterPosition)).setSelected(!((Vendor) vendorListSource.vendors.get(adapterPosition)).isSelected());
                // Redraws just this row, then shows the new count of selected vendors in the
                // title.
                vendorListSource.notifyItemChanged(adapterPosition);
                VendorListSource vendorListSource2 = vendorListFragment.adapter;
                vendorListFragment.updateSelectionTitle(vendorListSource2.getSelectedCount());
                return;
            }
            return;
        }
        // getAdapterPosition is used directly as the index into the adapter's vendors list.
        Object obj = listSource.vendors.get(getAdapterPosition());
        vendorListFragment.getVendorViewModel().openVendorEditor((Vendor) obj);
    }

    @Override
    public final boolean onLongClick(View view) {
        VendorListSource listSource = this.adapter;
        if (!listSource.selectionMode) {
            listSource.fragment.startActionMode();
        }
        // Returns true to consume the long press even when selection mode is already on.
        return true;
    }
}
