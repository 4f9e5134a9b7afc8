/*
 * Acts as a single callback for an orders fragment, with its behavior chosen by the kind fixed at
 * construction. Kind 0 routes an intent to one of the fragment's launchers, kind 1 applies a
 * chosen business and starts loading its orders, and kind 2 starts an activity. Kinds 3 and 4
 * update the empty-state text and the archive-notice text from a count, and any other kind copies
 * a filter into the fragment and refreshes the filter icon. Every branch returns Unit.INSTANCE and
 * first casts its argument to the type that its kind expects.
 */
package unnamed;

import kotlin.Unit;

import android.content.ComponentName;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter;
import com.galvenix.purchaseorderapp.ui.archive.ArchiveActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Arrays;
import java.util.Locale;

public final class PurchaseOrderActionHandler implements Callback {
    /**
     * Selects the branch in invoke; any value other than 0 to 4 takes the filter branch.
     */
    public final int kind;
    /**
     * Holds the OrdersFragment whose fields, launchers and views every branch reads or changes.
     */
    public final OrdersFragment viewModel;

    public PurchaseOrderActionHandler(OrdersFragment ordersFragment, int i) {
        this.kind = i;
        this.viewModel = ordersFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PurchaseOrder purchaseOrder = null;
        OrdersFragment ordersFragment = this.viewModel;
        // The argument is cast separately in each branch, so passing the wrong type for a kind
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Routes an activity intent to the launcher matching its target screen
                Intent intent = (Intent) obj;
                ComponentName component = intent.getComponent();
                // A null component passes null as the class name. For the detail screen, the
                // selected order is attached to the intent before it is launched through
                // importLauncher.
                if (StringBuilders.isSameClass(PurchaseOrderDetailActivity.class, component != null ? component.getClassName() : null)) {
                    PurchaseOrderHelper.putOrder(intent, ordersFragment.selectedOrder, ordersFragment.requireContext());
                    ordersFragment.importLauncher.launch(intent);
                    return unit;
                }
                ComponentName component2 = intent.getComponent();
                if (StringBuilders.isSameClass(CreatePurchaseOrderActivity.class, component2 != null ? component2.getClassName() : null)) {
                    // Create intents without the copy flag are launched as they are, with no order attached.
                    if (intent.getBooleanExtra("copy_request", false)) {
                        PurchaseOrder selectedOrder = ordersFragment.selectedOrder;
                        if (selectedOrder != null) {
                            // The attached order is a duplicate of selectedOrder; when no order is
                            // selected, null is attached instead.
                            purchaseOrder = selectedOrder.duplicate();
                        }
                        PurchaseOrderHelper.putOrder(intent, purchaseOrder, ordersFragment.requireContext());
                        ordersFragment.createLauncher.launch(intent);
                        return unit;
                    }
                    ordersFragment.createLauncher.launch(intent);
                    return unit;
                }
                ComponentName component3 = intent.getComponent();
                // Archive intents go through editLauncher, and an intent for any other target
                // falls through to a plain startActivity.
                if (StringBuilders.isSameClass(ArchiveActivity.class, component3 != null ? component3.getClassName() : null)) {
                    ordersFragment.editLauncher.launch(intent);
                    return unit;
                }
                ordersFragment.startActivity(intent);
                return unit;
            case 1:
                Business business = (Business) obj;
                // The business is stored on the fragment before the adapter check, so it is kept
                // even when the adapter is uninitialized and the throw follows.
                ordersFragment.business = business;
                PurchaseOrderAdapter purchaseOrderAdapter = ordersFragment.adapter;
                if (purchaseOrderAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                CurrencyInfo currencyInfo = business.getCurrencyInfo();
                // The currency is set on the adapter before the load starts.
                purchaseOrderAdapter.currencyInfo = currencyInfo;
                CoroutineScopeHolder orderViewModel = ordersFragment.getOrderViewModel();
                long businessId = business.getBusinessId();
                // The load uses the fragment's filter id, filter object and sort option as they
                // stand at the moment of this call.
                int i = ordersFragment.selectedFilterId;
                PurchaseOrderFilter filter = ordersFragment.orderFilter;
                PurchaseOrderSortOption sortBy = ordersFragment.sortOption;
                ObservableData liveData = new ObservableData();
                // Each call creates a new ObservableData, hands it to the launched
                // LoadOrdersContinuation, and observes it with the view lifecycle owner so that
                // delivery stops when the view is destroyed.
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(orderViewModel), null, null, new LoadOrdersContinuation(liveData, i, orderViewModel, businessId, sortBy, filter, null), 3);
                liveData.observe(ordersFragment.getViewLifecycleOwner(), new CallbackObserver(23, new BusinessOrdersCallback(ordersFragment, business, 1)));
                return unit;
            case 2:
                ordersFragment.startActivity((Intent) obj);
                return unit;
            case 3:
                int intValue = ((Integer) obj).intValue();
                // The archived-count message appears only when the count is positive and the All
                // filter is selected; in every other case the title shows the empty-orders text
                // and its click listener is removed.
                if (intValue <= 0 || ordersFragment.selectedFilterId != R.id.btnFilterAll) {
                    FragmentOrdersBinding fragmentOrdersBinding = ordersFragment.binding;
                    if (fragmentOrdersBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) ((AboutBinding) fragmentOrdersBinding.includeEmptyLayout).title).setOnClickListener(null);
                    FragmentOrdersBinding fragmentOrdersBinding2 = ordersFragment.binding;
                    if (fragmentOrdersBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) ((AboutBinding) fragmentOrdersBinding2.includeEmptyLayout).title).setText(R.string.text_empty_orders);
                } else {
                    // A count of 1 picks the singular string and any larger count picks the plural
                    // one; the count is then formatted in, so 4 fills the plural text with 4.
                    String archivedText = ordersFragment.getString(intValue == 1 ? R.string.text_archived_order : R.string.text_archived_orders);
                    FragmentOrdersBinding fragmentOrdersBinding3 = ordersFragment.binding;
                    if (fragmentOrdersBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) ((AboutBinding) fragmentOrdersBinding3.includeEmptyLayout).title).setText(String.format(Locale.getDefault(), archivedText, Arrays.copyOf(new Object[]{Integer.valueOf(intValue)}, 1)));
                    FragmentOrdersBinding fragmentOrdersBinding4 = ordersFragment.binding;
                    if (fragmentOrdersBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) ((AboutBinding) fragmentOrdersBinding4.includeEmptyLayout).title).setOnClickListener(new ClickListener3(ordersFragment, 5));
                }
                return unit;
            case 4:
                int intValue2 = ((Integer) obj).intValue();
                // The panel is shown for any positive count and hidden for zero or a negative
                // count.
                ordersFragment.setFilterPanelVisible(intValue2 > 0);
                if (intValue2 > 0) {
                    // The string choice is singular for 1 and plural otherwise; for zero or
                    // negative counts the notice text is left as it was.
                    String messageText = ordersFragment.getString(intValue2 == 1 ? R.string.text_view_archived_order_msg : R.string.text_view_archived_orders_msg);
                    FragmentOrdersBinding fragmentOrdersBinding5 = ordersFragment.binding;
                    if (fragmentOrdersBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) ((MultiFactory) fragmentOrdersBinding5.includeArchiveNotice).messageText).setText(String.format(messageText, Arrays.copyOf(new Object[]{Integer.valueOf(intValue2)}, 1)));
                    return unit;
                }
                return unit;
            default:
                PurchaseOrderFilter purchaseOrderFilter = (PurchaseOrderFilter) obj;
                // observeTemplates runs before the filter fields are copied.
                ordersFragment.observeTemplates();
                PurchaseOrderFilter purchaseOrderFilter2 = ordersFragment.orderFilter;
                // Five fields are copied into the fragment's existing filter object instead of
                // replacing it, so any holder of that object sees the new values.
                purchaseOrderFilter2.setCreatedDateFrom(purchaseOrderFilter.getCreatedDateFrom());
                purchaseOrderFilter2.setCreateDateTo(purchaseOrderFilter.getCreateDateTo());
                purchaseOrderFilter2.setFilterOn(purchaseOrderFilter.getFilterOn());
                purchaseOrderFilter2.setVendorName(purchaseOrderFilter.getVendorName());
                purchaseOrderFilter2.setCurrencyCode(purchaseOrderFilter.getCurrencyCode());
                MenuItem menuItem = ordersFragment.filterMenuItem;
                // The icon follows the updated filterOn flag; when there is no menu item yet, only
                // the filter itself is updated.
                if (menuItem != null) {
                    if (purchaseOrderFilter2.getFilterOn()) {
                        menuItem.setIcon(R.drawable.ic_filter_on);
                        return unit;
                    }
                    menuItem.setIcon(R.drawable.ic_filter_off);
                    return unit;
                }
                return unit;
        }
    }
}
