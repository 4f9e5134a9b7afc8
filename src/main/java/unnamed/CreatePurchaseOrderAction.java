package unnamed;

import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Last steps after the order screen saved its order. Kind 1 leaves the screen: a new order or a
 * copy opens its detail screen (the order screen then returns its result), an edited order just
 * returns to the screen that opened it. Kind 0 runs next once the save chain is through.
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
            ObserverAdapter.deliver(next, null);
            return Unit.INSTANCE;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        if (!activity.isExistingOrder || activity.copyRequest) {
            activity.getOrderViewModel().navigateTo(PurchaseOrderDetailActivity.class);
        } else {
            activity.finishWithResult();
        }
        return Unit.INSTANCE;
    }
}
