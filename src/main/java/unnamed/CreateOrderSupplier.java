/*
 * Returns one of the create-order activity's primary, secondary or tertiary values, chosen by the
 * kind fixed at construction.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;

import kotlin.jvm.functions.Function0;

public final class CreateOrderSupplier extends Lambda implements Function0<Object> {

    public final int kind;

    public final CreatePurchaseOrderActivity activity;

    public CreateOrderSupplier(final CreatePurchaseOrderActivity activity, final int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 3 give primary, 1 and 4 give secondary, 2 gives tertiary; any other kind,
        // such as 5 or -1, also falls to default and gives tertiary.
        switch(kind) {
            default:
                return activity.getTertiary();
            case 4:
                return activity.getSecondary();
            case 3:
                return activity.getPrimary();
            case 2:
                return activity.getTertiary();
            case 1:
                return activity.getSecondary();
            case 0:
                return activity.getPrimary();
        }
    }
}
