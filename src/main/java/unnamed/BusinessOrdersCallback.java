/*
 * Observer callback for the orders of one business: hands them to the fragment's adapter and
 * toggles the empty layout. While the archive_notice setting is on (true by default), it launches
 * LoadBusinessCoroutine kind 2 for the business into a fresh LiveData, and
 * PurchaseOrderActionHandler kind 4 observes that value. With the setting off it hides the filter
 * panel instead.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The orders of the selected filter arrived: the list shows them, the empty state shows when
 * there are none (with the number of archived orders), and the archive notice is brought up to
 * date when the user still wants it.
 */
public final class BusinessOrdersCallback implements Function1<Object, Unit> {
    public final OrdersFragment fragment;
    public final Business business;
    public final int kind;

    public BusinessOrdersCallback(OrdersFragment fragment, Business business, int kind) {
        this.fragment = fragment;
        this.business = business;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // With no binding or no adapter there is no view to update, so the value is dropped.
        if (fragment.binding == null || fragment.adapter == null) {
            return Unit.INSTANCE;
        }
        // Any value that is not a List, including null, counts as no orders, so the empty state
        // shows.
        List orders = value instanceof List ? (List) value : new ArrayList();
        fragment.adapter.updateList("", orders);
        fragment.setEmptyLayoutVisible(orders.isEmpty(), business.getBusinessId());
        if (EncryptedSettings.provider.get(fragment.requireContext()).prefs.getBoolean("archive_notice", true)) {
            // Each delivery with the notice on starts a new load and attaches a new observer.
            CoroutineScopeHolder viewModel = fragment.getOrderViewModel();
            LiveData archived = new LiveData();
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                    new LoadBusinessCoroutine(archived, viewModel, business.getBusinessId(), null, 2), 3);
            archived.observe(fragment.getViewLifecycleOwner(), new Observer(23, new PurchaseOrderActionHandler(fragment, 4)));
        } else {
            fragment.setFilterPanelVisible(false);
        }
        return Unit.INSTANCE;
    }
}
