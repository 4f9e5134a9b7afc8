/*
 * A confirmation dialog action that archives or unarchives one purchase order. Each constructor
 * fixes a mode, the host that created it, and the dialog's title and button strings: mode 1
 * archives from an OrdersFragment, and mode 0 unarchives from a BusinessListActivity. On confirm,
 * an update task starts in the host's view-model scope. Its result is observed through the host
 * and handed to a DispatchFunction together with the order title.
 */
package unnamed;

import android.text.Spanned;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseordermaker.pogenerator.R;

public final class OrderStatusUpdater extends BaseDialogAction {
    /**
     * Picks the branch in both click handlers and, through it, the type the host is cast to.
     */
    public final int mode;
    public final IntentHandler host;
    public final PurchaseOrder order;
    public final String orderTitle;

    /**
     * Mode 1: archive title and button, plus a cancel button.
     */
    public OrderStatusUpdater(OrdersFragment ordersFragment, PurchaseOrder purchaseOrder, String str, ActionHandler onConfirmAction, Spanned msg) {
        super(onConfirmAction, R.string.text_archive_order, msg, R.string.text_archive, R.string.text_cancel, true);
        this.mode = 1;
        this.host = ordersFragment;
        this.order = purchaseOrder;
        this.orderTitle = str;
    }

    /**
     * Mode 0: unarchive title and button, plus a cancel button.
     */
    public OrderStatusUpdater(BusinessListActivity archivedOrdersFragment, PurchaseOrder purchaseOrder, String str, ActionHandler onConfirmAction, Spanned msg) {
        super(onConfirmAction, R.string.text_unarchive_order, msg, R.string.text_unarchive, R.string.text_cancel, true);
        this.mode = 0;
        this.host = archivedOrdersFragment;
        this.order = purchaseOrder;
        this.orderTitle = str;
    }

    @Override // unnamed.BaseDialogAction
    public final void onNegativeClick() {
        // Both modes only dismiss, so cancelling changes nothing.
        switch (this.mode) {
            case 0:
                dismiss();
                return;
            default:
                dismiss();
                return;
        }
    }

    @Override // unnamed.BaseDialogAction
    public final void onPositiveClick() {
        int i = this.mode;
        String orderTitle = this.orderTitle;
        PurchaseOrder order = this.order;
        IntentHandler intentHandler = this.host;
        // In each branch the cast matches the host type that its constructor stored with that
        // mode.
        switch (i) {
            case 0: {
                BusinessListActivity archivedOrdersFragment = (BusinessListActivity) intentHandler;
                CoroutineScopeHolder orderViewModel = archivedOrdersFragment.getOrderViewModel();
                long purchaseOrderId = order.getPurchaseOrderId();
                // A fresh ObservableResult per click goes both to the task and to the observer,
                // which links this task's outcome to this dispatch.
                ObservableResult observableResult = new ObservableResult();
                ResultsKt.launch(ViewModelScopes.scopeOf(orderViewModel), null, null, new OrderUpdateTask(observableResult, orderViewModel, purchaseOrderId, null, 5), 3);
                LifecycleHost lifecycleHost = archivedOrdersFragment.getLifecycleHost();
                DispatchFunction dispatchFunction = new DispatchFunction(archivedOrdersFragment, orderTitle, this, 1);
                observableResult.observe(lifecycleHost, new ObserverAdapter(0, dispatchFunction));
                return;
            }
            default: {
                // Same flow as mode 0, with different task and dispatch codes, observed through
                // the fragment's action handler.
                OrdersFragment ordersFragment = (OrdersFragment) intentHandler;
                CoroutineScopeHolder orderViewModel = ordersFragment.getOrderViewModel();
                long purchaseOrderId = order.getPurchaseOrderId();
                ObservableResult observableResult = new ObservableResult();
                ResultsKt.launch(ViewModelScopes.scopeOf(orderViewModel), null, null, new OrderUpdateTask(observableResult, orderViewModel, purchaseOrderId, null, 0), 3);
                ActionHandler actionHandler = ordersFragment.requireActionHandler();
                DispatchFunction dispatchFunction = new DispatchFunction(ordersFragment, orderTitle, this, 8);
                observableResult.observe(actionHandler, new ObserverAdapter(23, dispatchFunction));
                return;
            }
        }
    }

}
