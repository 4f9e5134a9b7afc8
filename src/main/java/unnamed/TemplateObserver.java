/*
 * Reacts to a value in one of two modes, chosen by which constructor built it. With a fragment, it
 * takes the value as a Template and shows a SampleDataState picker for the order's number and the
 * given items. The picked index goes to run, which maps it to an action on the fragment. Without a
 * fragment, the value goes straight to target through ObserverAdapter.deliver. onChanged and
 * invoke share one path, so the same object serves as a LiveData observer and as a Kotlin
 * callback.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two observers under one name. For an archived order (the first constructor): once its template
 * is loaded, offers its actions (the archive list's entries: share, send, print, unarchive,
 * delete) and runs the one picked. The (kind, target) form hands every value to target.
 */
public final class TemplateObserver implements androidx.lifecycle.Observer<Object>, Function1<Object, Unit> {
    public final int kind;
    public final Object target;
    public final BusinessListActivity fragment;
    public final List<Selection> items;
    public final PurchaseOrder order;
    public final DocumentExporter exporter;

    public TemplateObserver(BusinessListActivity fragment, List items, PurchaseOrder order, DocumentExporter exporter, int kind) {
        this.kind = kind;
        this.target = null;
        this.fragment = fragment;
        this.items = items;
        this.order = order;
        this.exporter = exporter;
    }

    public TemplateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.fragment = null;
        this.items = null;
        this.order = null;
        this.exporter = null;
    }

    @Override
    public void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public Unit invoke(Object value) {
        // fragment is null only in the (kind, target) form, so this test alone picks the mode.
        if (fragment == null) {
            ObserverAdapter.deliver(target, value);
            return Unit.INSTANCE;
        }
        // Once the fragment is detached no dialog is shown, since requireActivity would throw
        // then.
        if (!fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        // A null or non-Template value still gives a default Template, so every action has one to
        // work with.
        Template template = value instanceof Template ? (Template) value : new Template();
        new SampleDataState(fragment.requireActivity(), items, order.getPurchaseOrderInfo().getNumber(), (Function1<Object, Object>) index -> {
            run((Integer) index, template);
            return Unit.INSTANCE;
        }).show();
        return Unit.INSTANCE;
    }

    /**
     * Indexes 0 to 3 map to the cases below, and any other index, 4 or beyond, falls to delete.
     * For example, action 2 prints through performOrderAction with ShareData.PRINT.
     */
    public final void run(int action, Template template) {
        switch (action) {
            case 0:
                OpenOrderTemplateObserver.share(fragment, exporter, order, template, (share) -> fragment.performOrderAction(order, exporter.helper, template, share));
                break;
            case 1:
                fragment.performOrderAction(order, exporter.helper, template, ShareData.SEND);
                break;
            case 2:
                fragment.performOrderAction(order, exporter.helper, template, ShareData.PRINT);
                break;
            case 3:
                new ActionDispatcher(0, fragment, order).invoke();
                break;
            default:
                // The list reloads only after the deletion is confirmed.
                OpenOrderTemplateObserver.confirmDelete(fragment, order, () -> fragment.reload());
                break;
        }
    }
}
