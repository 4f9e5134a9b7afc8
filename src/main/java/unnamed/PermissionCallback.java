package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;

/**
 * The vendor picker's search field opening (kind 0) and closing (kind 1): while searching the
 * "create new vendor" card is hidden; closing shows it again with the full list.
 */
public final class PermissionCallback implements Callback {
    public final SelectVendorActivity activity;
    public final int kind;

    public PermissionCallback(SelectVendorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            activity.binding.cardCreateNew.setVisibility(View.GONE);
        } else {
            activity.binding.cardCreateNew.setVisibility(View.VISIBLE);
            activity.onSearchQuery("");
        }
        return kotlin.Unit.INSTANCE;
    }
}
