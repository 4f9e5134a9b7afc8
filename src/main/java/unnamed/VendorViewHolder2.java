/*
 * A row holder in the vendor list. Tapping the row sends the tapped vendor back to the calling
 * screen and closes the selection activity. The action button gets its own IndexedClickListener in
 * its mode 8.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;

public final class VendorViewHolder2 extends RecyclerViewHolder implements View.OnClickListener {

    public final VendorListAdapter adapter;

    public final ItemViewBinding binding;

    public VendorViewHolder2(VendorListAdapter vendorListActivity, ItemViewBinding binding) {
        super(binding.root);
        this.adapter = vendorListActivity;
        this.binding = binding;
        binding.root.setOnClickListener(this);
        binding.actionButton.setOnClickListener(new IndexedClickListener(8, vendorListActivity, this));
    }

    public final void onClick(View v) {
        v.getClass();
        VendorViewHolder2 holder = (VendorViewHolder2)this;
        // The position must be a valid index into adapter.vendors; getAdapterPosition returns -1
        // while the holder is not bound.
        int cursor = holder.getAdapterPosition();
        Intent resultIntent = new Intent();
        VendorListAdapter adapter = holder.adapter;
        Vendor vendor = (Vendor) adapter.vendors.get(cursor);
        resultIntent.putExtra("vendor", vendor);
        // adapter.activity is cast to SelectVendorActivity, so this holder works only inside that
        // activity.
        Activity activity = (SelectVendorActivity) adapter.activity;
        // The caller receives RESULT_OK and the intent carrying the "vendor" extra once finish
        // closes the activity.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
