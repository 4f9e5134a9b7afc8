package unnamed;

import android.app.Activity;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a template's preview for a template list (TemplateAdapter): the first page of order with
 * template, made by the renderer on the screen's scope (views are made on the main thread), then
 * handed to callback (which caches it as the template's thumbnail and shows it in its row). A page
 * that cannot be drawn hands null. pageWidth is the width the thumbnail is drawn at.
 */
public final class TemplatePreviewTask implements Function2<Object, Object, Object> {
    public final OrderShareHelper renderer;
    public final Activity activity;
    public final PurchaseOrder order;
    public final int pageWidth;
    public final AmountFormatter formatter;
    public final Template template;
    public final Object callback;

    public TemplatePreviewTask(OrderShareHelper renderer, Activity activity, PurchaseOrder order, int pageWidth,
            AmountFormatter formatter, Template template, Object callback, Object completion) {
        this.renderer = renderer;
        this.activity = activity;
        this.order = order;
        this.pageWidth = pageWidth;
        this.formatter = formatter;
        this.template = template;
        this.callback = callback;
    }

    /** Runs the drawing (the coroutine body; it does not suspend). */
    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        View firstPage = null;
        try {
            ArrayList<View> pages = this.renderer.renderPages(this.activity, this.order, this.formatter, this.template, 0, 0);
            if (!pages.isEmpty()) {
                firstPage = pages.get(0);
            }
        } catch (RuntimeException e) {
            android.util.Log.e("TemplatePreviewTask", "template preview failed", e);
        }
        ObserverAdapter.deliver(this.callback, firstPage);
        return Unit.INSTANCE;
    }
}
