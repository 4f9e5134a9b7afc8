/*
 * show builds everything: it inflates the content, wires a ReviewStatusClickListener to each
 * option and to Done and Cancel, ticks the starting status and only then creates the dialog.
 * selectedStatus is the one piece of state the listeners and selectStatus share. It holds the
 * order's status until a tap changes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lets the user mark an order completed, pending or cancelled: the order's current status starts
 * selected, a tap on a status selects it (ReviewStatusClickListener), Done closes the dialog and
 * hands the selected status to callback, Cancel closes it without.
 */
public final class PurchaseOrderDialog {
    /**
     * Index i here matches index i of OPTION_IDS, and show passes i as the listener's kind. Kinds
     * 3 and 4 are Done and Cancel, so the status kinds must stay 0 to 2.
     */
    public static final PurchaseOrderStatus[] STATUSES = {PurchaseOrderStatus.COMPLETED, PurchaseOrderStatus.PENDING, PurchaseOrderStatus.CANCELLED};
    private static final int[] OPTION_IDS = {R.id.rbCompleted, R.id.rbPending, R.id.rbCancelled};
    public final Context context;
    public final PurchaseOrder order;
    /** Takes the confirmed status; it hands it on to the caller's callback, whatever its type. */
    public final Function1<Object, Unit> callback;
    public Object selectedStatus;
    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * Set by show; selectStatus reads it, so selectStatus must not be called before show.
     */
    private View content;

    public PurchaseOrderDialog(Context context, PurchaseOrder order, Object target) {
        this.context = context;
        this.order = order;
        this.callback = status -> {
            ObserverAdapter.deliver(target, status);
            return Unit.INSTANCE;
        };
        // Starts as the order's current status, so Done without a tap hands back that status
        // unchanged.
        this.selectedStatus = order.getPurchaseOrderStatus();
    }

    public final void show() {
        content = LayoutInflater.from(context).inflate(R.layout.dialog_order_status, null);
        for (int i = 0; i < OPTION_IDS.length; i++) {
            content.findViewById(OPTION_IDS[i]).setOnClickListener(new ReviewStatusClickListener(this, i));
        }
        content.findViewById(R.id.btnDone).setOnClickListener(new ReviewStatusClickListener(this, 3));
        content.findViewById(R.id.btnCancel).setOnClickListener(new ReviewStatusClickListener(this, 4));
        // If the order's status is none of the three, no option starts ticked.
        selectStatus((PurchaseOrderStatus) selectedStatus);
        dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.text_mark_as)
                .setView(content)
                .create();
        dialog.show();
    }

    /** Makes status the selected one and ticks its option alone. */
    public final void selectStatus(PurchaseOrderStatus status) {
        selectedStatus = status;
        for (int i = 0; i < STATUSES.length; i++) {
            ((RadioButton) content.findViewById(OPTION_IDS[i])).setChecked(STATUSES[i] == status);
        }
    }

    public final void dismiss() {
        // Needs show to have run first, as dialog is set there.
        dialog.dismiss();
    }
}
