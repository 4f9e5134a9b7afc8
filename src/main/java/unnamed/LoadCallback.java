/*
 * Receives a loaded value and checks whether it is a Business whose id matches the id on the
 * detail screen's order. When it matches, that business's completed-stamp choice is copied onto
 * the order's business info. Whatever the value is, it is then handed on to next through
 * ObserverAdapter.deliver.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gets the selected business for the detail screen: its completed-stamp choice applies to the
 * order's pages (the stamp is a business setting), then next goes on.
 */
public final class LoadCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object next;
    public final PurchaseOrderDetailActivity activity;

    public LoadCallback(int kind, Object next, PurchaseOrderDetailActivity activity) {
        this.kind = kind;
        this.next = next;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        if (value instanceof Business) {
            Business business = (Business) value;
            if (business.getBusinessId() == activity.purchaseOrder.getBusinessInfo().getBusinessId()) {
                activity.purchaseOrder.getBusinessInfo().setCompletedStampOnPO(business.getCompletedStampOnPO());
            }
        }
        // This runs for every value, Business or not, and it runs after the copy, so whatever next
        // does already sees the updated stamp choice.
        ObserverAdapter.deliver(next, value);
        return Unit.INSTANCE;
    }
}
