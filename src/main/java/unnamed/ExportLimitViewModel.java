/*
 * Works out an order's remaining free exports from the export count the order carries; the view
 * model keeps no state of its own beyond the application.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;

/** The free plan's export allowance: two exports per order. */
public final class ExportLimitViewModel extends AndroidViewModel {
    public static final int FREE_EXPORTS_PER_ORDER = 2;

    public ExportLimitViewModel(Application application) {
        super(application);
    }

    /** Exports left for order on the free plan. */
    public final int exportsLeft(PurchaseOrder order) {
        // Clamped at zero, so an order exported 5 times gives max(0, 2 - 5) = 0 rather than -3. A
        // fresh order gives 2.
        return Math.max(0, FREE_EXPORTS_PER_ORDER - order.getExportCount());
    }
}
