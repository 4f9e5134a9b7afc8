/*
 * Handles activity results returned to the order detail screen, with kind choosing which launched
 * screen the result came from. Each case reads the result code and extras, then updates the detail
 * activity. It may replace the order or template and observe the template again, refresh or update
 * the export state, or pass the result up and finish.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;

public final class PurchaseOrderResultHandler implements ResultListener {
    public final int kind;
    public final PurchaseOrderDetailActivity activity;

    public PurchaseOrderResultHandler(PurchaseOrderDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object res) {
        int kind = this.kind;
        Template template = null;
        PurchaseOrder purchaseOrder = null;
        PurchaseOrderDetailActivity activity = this.activity;
        ActivityResult result = (ActivityResult) res;
        switch (kind) {
            case 0: {
                int mode = PurchaseOrderDetailActivity.DEFAULT_MODE;
                Intent data = result.data;
                // On success with an order in the purchase_order extra, the returned order
                // replaces the current one. The template is then observed again with a deferred
                // action that keeps the result.
                if (result.resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        purchaseOrder = (PurchaseOrder) IntentExtras.getParcelableExtra(data, "purchase_order", PurchaseOrder.class);
                    }
                    if (purchaseOrder != null) {
                        activity.purchaseOrder = purchaseOrder;
                        activity.observeTemplate(new DeferredAction(10, activity, result));
                    } else {
                        activity.refreshExportRemain();
                        // Without a returned order, a true new_item_created or new_vendor_created
                        // flag makes the data this activity's own OK result, so its caller learns
                        // of the new records.
                        if ((data != null && data.getBooleanExtra("new_item_created", false)) || (data != null && data.getBooleanExtra("new_vendor_created", false))) {
                            activity.setResult(Activity.RESULT_OK, data);
                        }
                    }
                } else {
                    activity.refreshExportRemain();
                }
                return;
            }
            case 1: {
                int mode = PurchaseOrderDetailActivity.DEFAULT_MODE;
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent data = result.data;
                    if (data != null) {
                        template = (Template) IntentExtras.getParcelableExtra(data, "template", Template.class);
                    }
                    if (template != null) {
                        // A returned template is stored on the order's business info before the
                        // template is observed again.
                        activity.purchaseOrder.getBusinessInfo().setTemplate(template);
                        activity.observeTemplate(new PurchaseOrderDetailAction(activity, 5));
                    } else {
                        activity.refreshExportRemain();
                    }
                } else {
                    activity.refreshExportRemain();
                }
                return;
            }
            case 2: {
                int mode = PurchaseOrderDetailActivity.DEFAULT_MODE;
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.updateExportRemain();
                }
                return;
            }
            // For any other kind, an OK result is passed up unchanged and this screen finishes,
            // while a cancel leaves it open.
            default: {
                int mode = PurchaseOrderDetailActivity.DEFAULT_MODE;
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK, result.data);
                    activity.finish();
                }
                return;
            }
        }
    }
}
