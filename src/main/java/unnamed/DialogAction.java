/*
 * Confirmation dialog for deleting one order from the detail screen, built on BaseDialogAction
 * with the order's number in its message. On confirm it starts an OrderUpdateTask in the save view
 * model's scope and hands the answer, together with a ready-made message, to a DispatchFunction.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * Asks before deleting the order shown on the detail screen; on yes the order (and its attachment
 * files) is deleted, the list is told, and the screen closes.
 */
public final class DialogAction extends BaseDialogAction {
    public final PurchaseOrderDetailActivity activity;
    public final PurchaseOrder order;

    public DialogAction(PurchaseOrderDetailActivity activity, PurchaseOrder order) {
        // The message is formatted once, with the number the order has when the dialog is built.
        super(activity, R.string.text_delete_order, activity.getString(R.string.text_delete_order_msg, order.getPurchaseOrderInfo().getNumber()),
                R.string.text_delete, R.string.text_cancel, true);
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onConfirm() {
        CoroutineScopeHolder viewModel = activity.getSaveViewModel();
        LiveData deleted = new LiveData();
        // OrderUpdateTask kind 3 receives only the order's id and posts to deleted.
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                new OrderUpdateTask(deleted, viewModel, order.getPurchaseOrderId(), null, 3), 3);
        // Built before the delete answers, so it uses the number the order had at confirmation.
        String message = activity.getString(R.string.text_deleted_order_msg, order.getPurchaseOrderInfo().getNumber());
        deleted.observe(activity, new Observer(22, new DispatchFunction(activity, message, this, 5)));
    }
}
