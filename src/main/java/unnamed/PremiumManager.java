package unnamed;

import android.content.Context;

import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;

/**
 * The licence checks a screen makes (held by {@link BaseActivity}): status and entitlements are the
 * app's settings with the premium state; free users may export each order twice.
 */
public final class PremiumManager {
    public final EncryptedSettings status;
    public final EncryptedSettings entitlements;
    public final EncryptedSettings subscription;
    public final EncryptedSettings settings;

    public PremiumManager(Context context) {
        this.status = EncryptedSettings.getInstance(context);
        this.entitlements = this.status;
        this.subscription = this.status;
        this.settings = this.status;
    }

    public final boolean isPremium() {
        return this.status.isPremium();
    }

    /** Premium users export any order; free users each order twice (export counts 0 and 1). */
    public final boolean canExport(PurchaseOrder order) {
        return this.status.isPremium() || order.getExportCount() < 2;
    }

    public final boolean canUseOrder(PurchaseOrder order) {
        return canExport(order);
    }

    /** The order list style chosen in the settings ("order_list_type"). */
    public final int getDisplayMode() {
        return this.status.prefs.getInt("order_list_type", 0);
    }

    /** The chosen order sort, newest order date first by default. */
    public final PurchaseOrderSortOption getSortOption() {
        String key = this.status.prefs.getString("purchase_order_sort_option", PurchaseOrderSortOption.ORDER_DATE_DESC.getKey());
        if (key == null) {
            key = PurchaseOrderSortOption.ORDER_DATE_DESC.getKey();
        }
        return PurchaseOrderSortOption.Companion.fromKey(key);
    }

    /** How orders are shared as images: off, separate pages or one combined image. */
    public final ImageShareMode getImageShareMode() {
        String key = this.status.prefs.getString("share_as_image_option", ImageShareMode.OFF.getKey());
        if (key == null) {
            key = ImageShareMode.OFF.getKey();
        }
        return ImageShareMode.Companion.fromKey(key);
    }
}
