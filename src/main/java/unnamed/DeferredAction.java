/*
 * Callback run after the detail screen's template reload. It rebinds the views, then sets
 * RESULT_OK with the edit result's data, so the screen that started the detail screen receives
 * that data when the detail screen finishes.
 */
package unnamed;

import android.app.Activity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;

import kotlin.Unit;

/**
 * After the order was edited from the detail screen and its template reloaded: redraws the screen
 * and passes the edit's result on, so the order list refreshes too.
 */
public final class DeferredAction implements TemplateCallback {
    public final int kind;
    public final PurchaseOrderDetailActivity activity;
    public final ActivityResult result;

    public DeferredAction(int kind, PurchaseOrderDetailActivity activity, ActivityResult result) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public Unit invoke() {
        activity.bindViews();
        activity.setResult(Activity.RESULT_OK, result.data);
        return Unit.INSTANCE;
    }
}
