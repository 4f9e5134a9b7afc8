/*
 * Runs one of two follow-ups once an order has been saved, chosen by kind: 0 forwards to next, and
 * any other value leaves the order screen. Leaving either posts an Intent to the order view
 * model's state for the screen to start, or finishes with a result. Only the leaving path checks
 * that the activity is still alive.
 */
package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Last steps after the order screen saved its order. Kind 1 leaves the screen: a new order or a
 * copy opens its detail screen (which then answers in the form's place), an edited order
 * just returns to the screen that opened it. Kind 0 runs next once the save chain is through.
 */
public final class CreatePurchaseOrderAction implements Function0<Unit> {
    public final CreatePurchaseOrderActivity activity;
    public final Object next;
    public final int kind;

    public CreatePurchaseOrderAction(CreatePurchaseOrderActivity activity, int kind) {
        this(activity, null, kind);
    }

    public CreatePurchaseOrderAction(CreatePurchaseOrderActivity activity, Object next, int kind) {
        this.activity = activity;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            // Passes null to next through ObserverAdapter and skips the activity checks, so this
            // kind runs even after the screen has closed.
            ObserverAdapter.deliver(next, null);
            return Unit.INSTANCE;
        }
        // A screen that is already closing neither starts another screen nor sets a result.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        // New orders and copies go on to the detail screen, and an existing order edited in place
        // only returns; for example, isExistingOrder true with copyRequest false finishes with the
        // result.
        if (!activity.isExistingOrder || activity.copyRequest) {
            // The detail screen answers the form's caller in the form's place, so that what is
            // changed there (an edit, a status, an export) reaches the order list too.
            activity.getOrderViewModel().state.setValue(new Intent(activity, PurchaseOrderDetailActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        } else {
            activity.finishWithResult();
        }
        return Unit.INSTANCE;
    }
}
