/*
 * Runs when a status is picked for one row. It changes the order object in place, saves it through
 * a PurchaseOrderTask in the order view model's scope, and, once the saved LiveData emits, hands
 * the row position and the new status to PurchaseOrderFilterAction.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The status picked for an order of the list: stored, then the row is refreshed, or removed when it
 * no longer fits the list's filter ({@link PurchaseOrderFilterAction}).
 */
public final class StatusChangeCallback implements Function1<Object, Unit> {
    public final PurchaseOrder order;
    public final OrdersFragment fragment;
    public final PurchaseOrderAdapter adapter;
    public final int position;

    public StatusChangeCallback(PurchaseOrder order, OrdersFragment fragment, PurchaseOrderAdapter adapter, int position) {
        this.order = order;
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Unit invoke(Object value) {
        PurchaseOrderStatus status = (PurchaseOrderStatus) value;
        // Picking the status the order already has returns without a save or any redraw.
        if (status == order.getPurchaseOrderStatus()) {
            return Unit.INSTANCE;
        }
        order.setPurchaseOrderStatus(status);
        // The update time is stamped in milliseconds since the epoch before the save starts, so
        // the stored order carries it.
        order.getPurchaseOrderInfo().setUpdatedOn(System.currentTimeMillis());
        CoroutineScopeHolder viewModel = fragment.getOrderViewModel();
        LiveData saved = new LiveData();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                new PurchaseOrderTask(saved, viewModel, order, null, 2), 3);
        // Observed with the fragment's view lifecycle, so the reaction stops once the view is
        // destroyed.
        saved.observe(fragment.getViewLifecycleOwner(), new Observer(23, new PurchaseOrderFilterAction(fragment, adapter, position, status, order)));
        return Unit.INSTANCE;
    }
}
