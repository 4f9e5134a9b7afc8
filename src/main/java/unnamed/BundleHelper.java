/*
 * Reads the two typed arguments through BundleCompat, which passes the expected class on newer
 * platforms and falls back to the older untyped lookup on earlier ones.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

import java.util.ArrayList;

/**
 * Reads a template page's arguments (CustomizeListFragment) the way API 33 and later want
 * (BundleCompat with the class): the order under "purchase_order", the templates under "templates".
 */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static PurchaseOrder getParcelableCompat(Bundle bundle) {
        // Both readers return null when their key is absent, so callers must handle a missing
        // order or template list.
        return BundleCompat.getParcelable(bundle, "purchase_order", PurchaseOrder.class);
    }

    public static ArrayList<Template> getParcelableArrayListCompat(Bundle bundle) {
        return BundleCompat.getParcelableArrayList(bundle, "templates", Template.class);
    }
}
