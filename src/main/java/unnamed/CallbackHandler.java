/*
 * Adapts the order screen and a handler number into a Kotlin Function1, so dialog and lookup
 * results can be passed wherever a Function1 is expected.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the answer of an order-screen dialog or lookup (a status, amount, discount, language
 * index, currency list, or whether vendors/recipients/items exist) to the order screen's handler
 * with the same number.
 */
public final class CallbackHandler implements Function1<Object, Unit> {
    public final CreatePurchaseOrderActivity activity;
    public final int kind;

    public CallbackHandler(CreatePurchaseOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Every call builds a fresh CreatePurchaseOrderResultHandler2 with the same activity and
        // kind to do the work. This class keeps no state beyond its two fields.
        new CreatePurchaseOrderResultHandler2(activity, kind).invoke(value);
        return Unit.INSTANCE;
    }
}
