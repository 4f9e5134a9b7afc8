/*
 * Fragment that loads, filters, sorts and shows the archived orders of one business. The business
 * arrives from an activity-scoped BusinessManager observer, and setBusiness stores it and calls
 * reload. reload launches a load in the order view model's scope and copies the result into
 * loadedOrders. refreshList then filters that copy with orderFilter, sorts it by sortOption and
 * hands it to the adapter. Filtering and sorting never change loadedOrders, so refreshList alone
 * can show a sort or filter change, while new data needs reload. Exports go through
 * performOrderAction, which checks the settings' limits first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter;
import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The archive screen's list of archived orders of the selected business (despite its name, a
 * fragment). A tap opens an order, a long press offers share, send, print, unarchive and delete;
 * the toolbar filters and sorts the list.
 */
public final class BusinessListActivity extends BaseFragment implements IntentHandler {
    public RecyclerView recyclerView;
    public AboutBinding emptyLayout;
    public PurchaseOrderAdapter adapter;
    public PurchaseOrder selectedOrder;
    public Business business;
    /**
     * Final, and changed in place by whoever edits the filter; matches reads it on every refresh,
     * and a filter that is off lets every order through.
     */
    public final PurchaseOrderFilter orderFilter = new PurchaseOrderFilter();
    public MenuItem filterMenuItem;
    /**
     * Only a default until onViewCreated replaces it with the sort option from settings.
     */
    public PurchaseOrderSortOption sortOption = PurchaseOrderSortOption.ORDER_DATE_DESC;
    /**
     * Null when the attached context is not an Activity; performOrderAction then skips the
     * overlay.
     */
    public Activity activity;
    /** The archived orders as loaded, before filter and sort. */
    public final ArrayList<PurchaseOrder> loadedOrders = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = context instanceof Activity ? (Activity) context : null;
        FilterLabels.init(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_archived_orders, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyLayout = AboutBinding.bind(root.findViewById(R.id.includeEmptyLayout));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Selection> actions = Arrays.asList(
                new Selection(R.drawable.ic_share, getString(R.string.text_share), false),
                new Selection(R.drawable.ic_send, getString(R.string.text_send), false),
                new Selection(R.drawable.ic_print, getString(R.string.text_print), false),
                new Selection(R.drawable.ic_archived, getString(R.string.text_unarchive), false),
                new Selection(R.drawable.ic_delete, getString(R.string.text_delete), false));
        // The AmountFormatter comes from the activity's ViewModelProvider, so it is the same
        // instance the activity's other fragments get.
        adapter = new PurchaseOrderAdapter(this, actions, getActionHandler(), new ViewModelProvider(requireActivity()).get(AmountFormatter.class), getSettings().getDisplayMode(), 0);
        recyclerView.setAdapter(adapter);
        sortOption = getSettings().getSortOption();
        ((TextView) emptyLayout.title).setText(R.string.text_empty_archived);
        ((TextView) emptyLayout.subtitle).setText(R.string.text_empty_archived_desc);
        ((ImageView) emptyLayout.icon).setImageResource(R.drawable.ic_archived);
        // isAdded is checked again when each intent arrives, so an intent received after the
        // fragment detaches is not started.
        getOrderViewModel().events.observe(getViewLifecycleOwner(), new Observer(23, (kotlin.jvm.functions.Function1<Object, Object>) intent -> {
            if (intent instanceof Intent && isAdded()) {
                startActivity((Intent) intent);
            }
            return kotlin.Unit.INSTANCE;
        }));
        ((BusinessManager) new ViewModelProvider(requireActivity()).get(BusinessManager.class)).loadAllBusinesses()
                .observe(getViewLifecycleOwner(), new Observer(23, (kotlin.jvm.functions.Function1<Object, Object>) value -> {
                    if (value instanceof Business) {
                        setBusiness((Business) value);
                    }
                    return kotlin.Unit.INSTANCE;
                }));
        BaseFragment.applyDefaults(this, 2);
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_orders;
    }

    @Override
    public void onMenuCreated(Menu menu) {
        filterMenuItem = menu.findItem(R.id.action_filter);
        // Null when the inflated menu has no filter item; otherwise the icon shows whether the
        // filter is on.
        if (filterMenuItem != null) {
            filterMenuItem.setIcon(orderFilter.getFilterOn() ? R.drawable.ic_filter_on : R.drawable.ic_filter_off);
        }
    }

    @Override
    public void onToolbarItemSelected(MenuItem item) {
        new ActionDispatcher(item, this).invoke();
    }

    @Override
    public void onSearchQueryChanged(String query) {
        if (adapter != null) {
            // A new MultiFilter is made for each query. The adapter is null until onViewCreated,
            // so earlier queries are dropped.
            new MultiFilter(adapter, 4).filter(query);
        }
    }

    /** The business whose archived orders are listed; its currency formats the amounts. */
    public final void setBusiness(Business business) {
        this.business = business;
        if (adapter != null) {
            // If setBusiness runs before the view exists, the adapter's currency is not set and
            // reload returns early, so a later call is needed.
            adapter.currencyInfo = business.getCurrencyInfo();
        }
        reload();
    }

    public final CoroutineScopeHolder getOrderViewModel() {
        // ViewModelProvider on the activity returns the same instance on every call, so
        // getOrderViewModel and getScopeHolder share one view model.
        return new ViewModelProvider(requireActivity()).get(CoroutineScopeHolder.class);
    }

    public final CoroutineScopeHolder getScopeHolder() {
        return getOrderViewModel();
    }

    public final LifecycleHost getLifecycleHost() {
        // The lifecycle is looked up each time the lambda runs, and getViewLifecycleOwner throws
        // while there is no view.
        return () -> getViewLifecycleOwner().getLifecycle();
    }

    /** Loads the archived orders again (after an unarchive, a delete or a filter change). */
    public final void reload() {
        // The guard matters because the observer below needs getViewLifecycleOwner, which throws
        // when the view is gone.
        if (business == null || !isAdded() || getView() == null) {
            return;
        }
        CoroutineScopeHolder viewModel = getOrderViewModel();
        LiveData loaded = new LiveData();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                new LoadBusinessCoroutine(loaded, viewModel, business.getBusinessId(), null, 4), 3);
        loaded.observe(getViewLifecycleOwner(), new Observer(23, (kotlin.jvm.functions.Function1<Object, Object>) value -> {
            // The list is replaced wholesale. A non-list value leaves it empty, which shows the
            // empty layout.
            loadedOrders.clear();
            if (value instanceof List) {
                loadedOrders.addAll((List<PurchaseOrder>) value);
            }
            refreshList();
            return kotlin.Unit.INSTANCE;
        }));
    }

    public final void reloadOrders() {
        reload();
    }

    /** Shows the loaded orders through the filter, in the chosen order. */
    public final void refreshList() {
        if (adapter == null) {
            return;
        }
        ArrayList<PurchaseOrder> shown = new ArrayList<>();
        for (PurchaseOrder order : loadedOrders) {
            if (matches(order)) {
                shown.add(order);
            }
        }
        // List.sort is stable, so orders with equal keys keep the order they were loaded in.
        shown.sort(comparator(sortOption));
        adapter.updateList("", shown);
        View empty = (View) emptyLayout.container;
        // The empty layout and the list are toggled opposite each other, so exactly one of them is
        // visible.
        empty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private boolean matches(PurchaseOrder order) {
        if (!orderFilter.getFilterOn()) {
            return true;
        }
        long date = order.getPurchaseOrderInfo().getOrderDate();
        // A bound of 0 or below means no bound, and both bounds are inclusive. With from 1000 and
        // to 2000, an order dated 2000 passes and one dated 2500 fails.
        if (orderFilter.getCreatedDateFrom() > 0 && date < orderFilter.getCreatedDateFrom()) {
            return false;
        }
        if (orderFilter.getCreateDateTo() > 0 && date > orderFilter.getCreateDateTo()) {
            return false;
        }
        // Vendor and currency must match exactly, case included; an empty value in the filter
        // accepts any order.
        if (orderFilter.getVendorName().length() > 0 && !orderFilter.getVendorName().equals(order.getVendorInfo().getVendorName())) {
            return false;
        }
        return orderFilter.getCurrencyCode().length() == 0 || orderFilter.getCurrencyCode().equals(order.getBusinessInfo().getCurrencyInfo().getCurrencyCode());
    }

    /** The list order of a sort option. */
    public static Comparator<PurchaseOrder> comparator(PurchaseOrderSortOption option) {
        Comparator<PurchaseOrder> byDate = Comparator.comparingLong(order -> order.getPurchaseOrderInfo().getOrderDate());
        // Order numbers are compared by their type's natural ordering, so number sorting follows
        // that type's compareTo.
        Comparator<PurchaseOrder> byNumber = Comparator.comparing(order -> order.getPurchaseOrderInfo().getNumber());
        Comparator<PurchaseOrder> byTotal = Comparator.comparing(PurchaseOrder::getTotalAmount);
        // Any option not named here, ORDER_DATE_DESC included, sorts by date newest first. A null
        // option throws NullPointerException at the switch.
        switch (option) {
            case ORDER_DATE_ASC:
                return byDate;
            case NUMBER_ASC:
                return byNumber;
            case NUMBER_DESC:
                return byNumber.reversed();
            case TOTAL_AMOUNT_ASC:
                return byTotal;
            case TOTAL_AMOUNT_DESC:
                return byTotal.reversed();
            default:
                return byDate.reversed();
        }
    }

    /**
     * Exports an archived order as the order list does: a free user's exports are counted and
     * limited per order.
     */
    public final void performOrderAction(PurchaseOrder order, OrderShareHelper helper, Template template, ShareData action) {
        // A blocked order only makes the prompt visible through getBusiness(); nothing is exported
        // and no use is recorded.
        if (!getSettings().canUseOrder(order)) {
            getBusiness().setPromptVisible(true);
            return;
        }
        // A free user's use is recorded before the export starts, so it counts even if the export
        // later fails.
        if (!getSettings().isPremium()) {
            getOrderViewModel().recordOrderUse(order);
        }
        if (action != ShareData.PRINT && activity instanceof BaseActivity) {
            BaseActivity.showOverlay((BaseActivity) activity, null, 3);
        }
        FragmentLambda after = new FragmentLambda(this, 0);
        if (action == ShareData.SHARE_AS_IMAGE) {
            // Image sharing takes its own path with the settings' image share mode, and the same
            // after callback is wrapped with kind 1.
            helper.shareAsImage(requireActivity(), order, new ViewModelProvider(requireActivity()).get(AmountFormatter.class), template, action, getSettings().getImageShareMode(), new ShareCallback(after, this, 1));
        } else {
            OrderShareHelper.exportOrder(helper, requireActivity(), order, new ViewModelProvider(requireActivity()).get(AmountFormatter.class), template, action,
                    action == ShareData.PRINT ? null : new ShareCallback(after, this, action == ShareData.SEND ? 2 : 0), 32);
        }
    }

    /** Opens the selected order's detail screen. */
    public final void openOrder() {
        Intent intent = new Intent(requireContext(), PurchaseOrderDetailActivity.class);
        // selectedOrder is read without a check, so it must be set before openOrder is called.
        PurchaseOrderHelper.putOrder(intent, selectedOrder, requireContext());
        startActivity(intent);
    }

    public final CharSequence text(int resId) {
        return getText(resId);
    }

    public final Resources hostResources() {
        return getResources();
    }

    public final ActionHandler hostActivity() {
        // requireActivity throws when the fragment is detached, and the cast fails when the host
        // activity is not an ActionHandler.
        return (ActionHandler) requireActivity();
    }
}
