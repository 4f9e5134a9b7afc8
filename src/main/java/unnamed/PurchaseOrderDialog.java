package unnamed;

import android.content.Context;

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Lets the user mark an order pending, completed or cancelled; the order's current status is
 * preselected and the chosen one goes to callback (a Function1 getting a PurchaseOrderStatus).
 */
public final class PurchaseOrderDialog {
    public static final PurchaseOrderStatus[] STATUSES = {PurchaseOrderStatus.PENDING, PurchaseOrderStatus.COMPLETED, PurchaseOrderStatus.CANCELLED};
    public final Context context;
    public final PurchaseOrder order;
    public final Object callback;
    public androidx.appcompat.app.AlertDialog dialog;

    public PurchaseOrderDialog(Context context, PurchaseOrder order, Object callback) {
        this.context = context;
        this.order = order;
        this.callback = callback;
    }

    public final void show() {
        String[] labels = {context.getString(R.string.text_pending), context.getString(R.string.text_completed), context.getString(R.string.text_cancel)};
        int checked = 0;
        for (int i = 0; i < STATUSES.length; i++) {
            if (STATUSES[i] == order.getPurchaseOrderStatus()) {
                checked = i;
            }
        }
        dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.text_mark_as)
                .setSingleChoiceItems(labels, checked, (d, which) -> {
                    d.dismiss();
                    ObserverAdapter.deliver(callback, STATUSES[which]);
                })
                .setNegativeButton(R.string.text_cancel, null)
                .create();
        dialog.show();
    }
}
