/*
 * Runs after a purchase order changes and uses the fragment's selected filter button to decide
 * whether that order's list row is redrawn or removed. With the All filter the row is only
 * redrawn. With any other known filter, the row is removed when the order's status does not match
 * the filter. Under Pending, a pending order is also removed when it has a positive delivery date
 * and the day count from now to that date is negative. The result is always the unit instance.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseordermaker.pogenerator.R;

public final class PurchaseOrderFilterAction implements ActionFunction {

    public final PurchaseOrderAdapter callback;
    public final OrdersFragment viewModel;
    public final int position;
    public final PurchaseOrder order;
    public final PurchaseOrderStatus status;

    public PurchaseOrderFilterAction(OrdersFragment viewModel, PurchaseOrderAdapter callback, int position, PurchaseOrderStatus status, PurchaseOrder order) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.position = position;
        this.status = status;
        this.order = order;
    }

    @Override
    public final Object invoke(Object value) {
        // Under the All filter every order stays visible, so the row at position is only
        // refreshed.
        if(this.viewModel.selectedFilterId == R.id.btnFilterAll) {
            this.callback.notifyItemChanged(this.position);
        } else {
            long counterId;
            if(this.viewModel.selectedFilterId == R.id.btnFilterPending) {
                if(this.status != PurchaseOrderStatus.PENDING) {
                    this.callback.removeAt(this.position);
                } else {
                    counterId = this.order.getPurchaseOrderInfo().getDeliveryDate();
                    // A delivery date of 0 or less is skipped, so a pending order with date 0
                    // keeps its row.
                    if(counterId > 0L) {
                        java.util.Calendar currentTime = DateFormatter.now();
                        long curDate = counterId;
                        // If daysBetween returns, for example, -2 for this date, the pending order
                        // is removed from the Pending list; a result of 0 or more keeps it.
                        if(DateFormatter.daysBetween(currentTime, curDate) < 0L) {
                            this.callback.removeAt(this.position);
                        }
                    }
                }
            } else if(this.viewModel.selectedFilterId == R.id.btnFilterCompleted) {
                if(this.status != PurchaseOrderStatus.COMPLETED) {
                    this.callback.removeAt(this.position);
                }
            } else if(this.viewModel.selectedFilterId == R.id.btnFilterCancel) {
                if(this.status != PurchaseOrderStatus.CANCELLED) {
                    this.callback.removeAt(this.position);
                }
            } else if(this.viewModel.selectedFilterId == R.id.btnFilterDelayed) {
                // The Delayed filter keeps only PENDING orders and checks no date, and a filter id
                // that matches none of these branches leaves the list unchanged.
                if(this.status != PurchaseOrderStatus.PENDING) {
                    this.callback.removeAt(this.position);
                }
            }
        }

        return UnitValue.INSTANCE;
    }
}
