/*
 * Runs as a TemplateCallback: once it is invoked, the activity rebuilds its views, so the screen
 * is drawn only after the template is available.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;

import kotlin.Unit;

/** Once the detail screen has the order's template: (re)draws the whole screen from the order. */
public final class PurchaseOrderDetailAction implements TemplateCallback {
    public final PurchaseOrderDetailActivity activity;
    public final int kind;

    public PurchaseOrderDetailAction(PurchaseOrderDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.bindViews();
        // Unit.INSTANCE, since invoke must return Kotlin's Unit.
        return Unit.INSTANCE;
    }
}
