/*
 * A Runnable that renders the order's page into the detail screen's card, passing the screen's
 * order, amounts and template to its pdfExporter.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.google.android.material.card.MaterialCardView;

/**
 * Run once the detail screen's page card is laid out (so its width is known): draws the order's
 * first page into it.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final PurchaseOrderDetailActivity activity;

    public DeferredTask(int kind, PurchaseOrderDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The task runs some time after it was posted, so a screen that is closing, destroyed or
        // without a binding is skipped instead of drawing into views that are gone.
        if (activity.isFinishing() || activity.isDestroyed() || activity.binding == null) {
            return;
        }
        activity.pdfExporter.render(activity, activity.purchaseOrder, (MaterialCardView) activity.binding.llTemplatePage,
                activity.getAmountViewModel(), activity.template, false);
    }
}
