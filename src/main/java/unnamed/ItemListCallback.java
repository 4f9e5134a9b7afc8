package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;

/**
 * Gets the item view model's Intent for the item editor (a new item, or a tapped one as "item") and
 * opens it from the item picker with the picker's business and flags, through the picker's result
 * launcher (the edited item then comes back to the order).
 */
public final class ItemListCallback implements Callback {
    public final Business business;
    public final boolean editPurchaseOrderItem;
    public final boolean fromOrderScreen;
    public final SelectItemActivity activity;

    public ItemListCallback(Business business, boolean editPurchaseOrderItem, boolean fromOrderScreen, SelectItemActivity activity) {
        this.business = business;
        this.editPurchaseOrderItem = editPurchaseOrderItem;
        this.fromOrderScreen = fromOrderScreen;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        if (!(value instanceof Intent)) {
            return kotlin.Unit.INSTANCE;
        }
        Intent intent = (Intent) value;
        intent.putExtra("business", business != null ? business : activity.business);
        intent.putExtra("from_order_screen", fromOrderScreen);
        if (intent.hasExtra("item")) {
            intent.putExtra("edit_purchase_order_item", editPurchaseOrderItem);
        }
        activity.resultLauncher.launch(intent);
        return kotlin.Unit.INSTANCE;
    }
}
