/*
 * Launches the order save in the order view model's scope and observes a fresh LiveData for its
 * outcome, with the activity as the lifecycle owner. The stored id therefore reaches handler 13
 * only while the activity is started, and the observer goes away when the activity is destroyed.
 * The kind field does not change what runs.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Continues saving the order once its attachments are in place: the order is stored, and the
 * stored id goes to the order screen's handler 13 (first-order flag, free-order count, business
 * update, then the final save).
 */
public final class ListCallbackHolder implements Function0<Unit> {
    public final CreatePurchaseOrderActivity activity;
    public final int kind;

    public ListCallbackHolder(CreatePurchaseOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Navigator navigator = activity.getOrderViewModel();
        LiveData saved = new LiveData();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(navigator), null, null,
                new PurchaseOrderTask(saved, navigator, activity.purchaseOrder, null, 2), 3);
        // Observing after the launch still works, because LiveData keeps the saved value and
        // delivers it once the observer is active.
        saved.observe(activity, new Observer(10, new CreatePurchaseOrderResultHandler2(activity, 13)));
        return Unit.INSTANCE;
    }
}
