/*
 * Routes a value arriving at a preview screen's callback by kind. Kind 25 ignores the value and
 * redraws the page from the state kept in a PreviewHolder; every other kind passes the value to
 * its target through ObserverAdapter.deliver. invoke always returns Unit, as a Kotlin function
 * type expects.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;

/**
 * A value arriving for a preview screen. Kinds 22 and 24 hand it on to their target (the loaded
 * template to the all-pages screen, the sample order to the template subscriber). Kind 25 (target
 * the preview's PreviewHolder) redraws the order's page once the currency and language settings
 * it is formatted with are in place.
 */
public final class ValueCallback implements ActionFunction {
    public final int kind;
    public final Object target;

    public ValueCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 25) {
            redraw((PreviewHolder) target);
        } else {
            ObserverAdapter.deliver(target, value);
        }
        return Unit.INSTANCE;
    }

    /** Draws the holder's order with its current template into the preview card. */
    static void redraw(PreviewHolder holder) {
        PreviewActivity activity = (PreviewActivity) holder.activity;
        // A late value can arrive while the screen is closing; drawing into a finishing or
        // destroyed activity is skipped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Every holder field is cast to the type render needs, so a holder filled with other types
        // fails here with a ClassCastException.
        RecipientBinding binding = (RecipientBinding) holder.binding;
        ((OrderShareHelper) holder.pageRenderer).render(activity, (PurchaseOrder) holder.purchaseOrder,
                (MaterialCardView) binding.templatePage, (AmountFormatter) holder.previewViewModel,
                (Template) holder.template, false);
    }
}
