/*
 * Receives the loaded orders as an untyped value and casts it to List, so any other value throws
 * ClassCastException. It then launches LoadBusinessCoroutine in the order view model's scope for
 * the business id, writing into a fresh holder. It observes that holder on the fragment's view
 * lifecycle, and the business and orders travel to the next step when the value arrives.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the order list's filter dialog once the business's orders (for the vendor names) and
 * then their currencies are loaded.
 */
public final class OrdersFilterCallback implements Function1<Object, Unit> {
    public final OrdersFragment fragment;
    public final Business business;
    public final int kind;

    public OrdersFilterCallback(OrdersFragment fragment, Business business, int kind) {
        this.fragment = fragment;
        this.business = business;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        List orders = (List) value;
        CoroutineScopeHolder viewModel = fragment.getOrderViewModel();
        LiveData currencies = new LiveData();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                new LoadBusinessCoroutine(currencies, viewModel, business.getBusinessId(), null, 1), 3);
        // The view lifecycle owner ends the observation when the fragment's view is destroyed.
        currencies.observe(fragment.getViewLifecycleOwner(), new Observer(23, new DispatchFunction(fragment, business, orders, 7)));
        return Unit.INSTANCE;
    }
}
