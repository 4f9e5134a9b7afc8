/*
 * Receives the loaded template for an order in the orders list and opens a chooser built from
 * items, titled with the order number. The chosen index goes to run, which maps it to an action:
 * share, send and print go through performOrderAction with the template and the exporter's helper,
 * duplicate sets a copy Intent on the order view model's events, archive runs an ActionDispatcher,
 * and delete asks first. share and confirmDelete are static and take the host Fragment as a
 * parameter.
 */
package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Once the template of a long-pressed order is loaded, offers the order's actions (the list's
 * menu entries in this order: share, send, print, duplicate, archive, delete) and runs the one
 * picked.
 */
public final class OpenOrderTemplateObserver implements Function1<Object, Unit> {
    public final OrdersFragment fragment;
    public final List<Selection> items;
    public final PurchaseOrder order;
    public final DocumentExporter exporter;
    public final int position;
    public final long businessId;

    public OpenOrderTemplateObserver(OrdersFragment fragment, List items, PurchaseOrder order, DocumentExporter exporter, int position, long businessId) {
        this.fragment = fragment;
        this.items = items;
        this.order = order;
        this.exporter = exporter;
        this.position = position;
        this.businessId = businessId;
    }

    @Override
    public Unit invoke(Object value) {
        // The template can arrive after the fragment was removed, when requireActivity would
        // throw, so the menu is skipped.
        if (!fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        // A value that is not a Template, null included, falls back to a new default Template, so
        // the actions still run.
        Template template = value instanceof Template ? (Template) value : new Template();
        new SampleDataState(fragment.requireActivity(), items, order.getPurchaseOrderInfo().getNumber(), (Function1<Object, Object>) index -> {
            // The dialog reports the tapped index as an Integer; it must follow the order of items
            // for run to pick the right action.
            run((Integer) index, template);
            return Unit.INSTANCE;
        }).show();
        return Unit.INSTANCE;
    }

    public final void run(int action, Template template) {
        switch (action) {
            case 0:
                share(fragment, exporter, order, template, (share) -> fragment.performOrderAction(order, exporter.helper, template, share));
                break;
            case 1:
                fragment.performOrderAction(order, exporter.helper, template, ShareData.SEND);
                break;
            case 2:
                fragment.performOrderAction(order, exporter.helper, template, ShareData.PRINT);
                break;
            case 3:
                // Duplicating counts against the free limit: a non-premium user whose
                // free_orders_created is at or above DetailAction.FREE_ORDERS gets the upgrade
                // prompt instead; if the limit were 5, a count of 5 blocks and a count of 4
                // passes.
                if (!fragment.getSettings().isPremium()
                        && EncryptedSettings.provider.get(fragment.requireContext()).prefs.getInt("free_orders_created", 0) >= DetailAction.FREE_ORDERS) {
                    fragment.getBusiness().setPromptVisible(true);
                    break;
                }
                Intent copy = new Intent(fragment.requireContext(), CreatePurchaseOrderActivity.class);
                // The Intent is not started here; it carries copy_request as a boolean extra and
                // is set on the order view model's events for whatever observes them.
                copy.putExtra("copy_request", true);
                fragment.getOrderViewModel().events.setValue(copy);
                break;
            case 4:
                new ActionDispatcher(12, fragment, order).invoke();
                break;
            // Index 5 and any other unmatched value lead to the delete confirmation.
            default:
                confirmDelete(fragment, order, () -> fragment.observeTemplates());
                break;
        }
    }

    /** Share: as a PDF, or, when sharing as pictures is on, as the user picks. */
    public static void share(androidx.fragment.app.Fragment host, DocumentExporter exporter, PurchaseOrder order, Template template, java.util.function.Consumer<ShareData> then) {
        // The cast needs the host to be a BaseFragment to reach its settings; any other Fragment
        // throws ClassCastException.
        BaseFragment base = (BaseFragment) host;
        // With image sharing off, no chooser is shown and the PDF share runs at once.
        if (base.getSettings().getImageShareMode() == ImageShareMode.OFF) {
            then.accept(ShareData.SHARE);
            return;
        }
        List<Selection> options = Arrays.asList(
                new Selection(R.drawable.ic_share, host.getString(R.string.text_share_pdf), false),
                new Selection(R.drawable.ic_share, host.getString(R.string.text_share_image), false));
        new SampleDataState(host.requireActivity(), options, host.getString(R.string.text_share), (Function1<Object, Object>) index -> {
            // Index 0 is the PDF option and any other index the image option, matching the order
            // of options.
            then.accept(((Integer) index) == 0 ? ShareData.SHARE : ShareData.SHARE_AS_IMAGE);
            return Unit.INSTANCE;
        }).show();
    }

    /** Asks, then deletes the order with its attachment files and runs after. */
    public static void confirmDelete(androidx.fragment.app.Fragment host, PurchaseOrder order, Runnable after) {
        new BaseDialogAction(host.requireActivity(), R.string.text_delete_order,
                host.getString(R.string.text_delete_order_msg, order.getPurchaseOrderInfo().getNumber()),
                R.string.text_delete, R.string.text_cancel, true) {
            @Override
            public void onConfirm() {
                // The view model comes from the activity's provider, so it is scoped to the
                // activity rather than the fragment and outlives this dialog.
                CoroutineScopeHolder viewModel = new androidx.lifecycle.ViewModelProvider(host.requireActivity()).get(CoroutineScopeHolder.class);
                LiveData deleted = new LiveData();
                // deleted is handed to OrderUpdateTask along with the order id; the observer below
                // reacts when a value lands in it.
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                        new OrderUpdateTask(deleted, viewModel, order.getPurchaseOrderId(), null, 3), 3);
                // Observed with the fragment's view lifecycle, so the toast and after are skipped
                // when the view is destroyed before the value arrives.
                deleted.observe(host.getViewLifecycleOwner(), new Observer(23, (Function1<Object, Object>) done -> {
                    complete();
                    android.widget.Toast.makeText(host.requireContext(), host.getString(R.string.text_deleted_order_msg, order.getPurchaseOrderInfo().getNumber()), android.widget.Toast.LENGTH_SHORT).show();
                    after.run();
                    return Unit.INSTANCE;
                }));
            }
        }.show();
    }
}
