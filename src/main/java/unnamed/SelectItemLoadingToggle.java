/*
 * Supplier that sets the visibility of two views in SelectItemActivity's binding, the create-new
 * card and the item list title, and returns Unit. Mode 0 sets both to GONE, any other mode sets
 * both to VISIBLE. If the binding is still null, the method calls
 * Intrinsics.throwUninitializedPropertyAccessException with "binding" instead of returning.
 */
package unnamed;

import android.view.View;
import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;

import kotlin.Unit;

/**
 * The search field's expand (mode 0) and collapse pair of SelectItemActivity: the create-new card
 * and the list title are hidden while searching and shown again after.
 */
public final class SelectItemLoadingToggle implements Supplier {
    // 0 hides the views, anything else shows them
    public final int mode;
    /**
     * The binding is read when invoke runs, not at construction, so it only has to be set before
     * the first call.
     */
    public final SelectItemActivity activity;

    public SelectItemLoadingToggle(SelectItemActivity selectItemActivity, int i) {
        this.mode = i;
        this.activity = selectItemActivity;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        SelectItemActivity selectItemActivity = this.activity;
        switch (i) {
            case 0:
                SelectVendorBinding selectVendorBinding2 = selectItemActivity.binding;
                if (selectVendorBinding2 != null) {
                    // Both views always change together.
                    selectVendorBinding2.cardCreateNew.setVisibility(View.GONE);
                    // binding is read and checked a second time; if it is null by then, the card
                    // has already changed and the method throws.
                    SelectVendorBinding selectVendorBinding3 = selectItemActivity.binding;
                    if (selectVendorBinding3 != null) {
                        selectVendorBinding3.tvItemListTitle.setVisibility(View.GONE);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // throw null ends the path if the call above ever returns.
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Same steps as mode 0, with VISIBLE.
                SelectVendorBinding selectVendorBinding4 = selectItemActivity.binding;
                if (selectVendorBinding4 != null) {
                    selectVendorBinding4.cardCreateNew.setVisibility(View.VISIBLE);
                    SelectVendorBinding selectVendorBinding5 = selectItemActivity.binding;
                    if (selectVendorBinding5 != null) {
                        selectVendorBinding5.tvItemListTitle.setVisibility(View.VISIBLE);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
