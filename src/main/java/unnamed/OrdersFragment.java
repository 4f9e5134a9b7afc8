/*
 * Shows the purchase order list screen. The constructor prepares three lazily created view models
 * and three result launchers. onCreateView builds the binding, or returns null when a required
 * view is missing. onViewCreated then wires observers, the adapter and the filter and notice
 * clicks, and selects the All filter, whose observeTemplates call starts the list observation. The
 * fields binding, adapter, sortOption and selectedFilterId are shared across callbacks, and most
 * methods dereference binding, so they must run only after the view exists. Order actions pass
 * through performOrderAction, which gates them on getSettings().canUseOrder.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class OrdersFragment extends BaseFragment implements IntentHandler {

    /**
     * Assigned only on the success path of onCreateView. onViewCreated, selectFilter,
     * setFilterPanelVisible and setEmptyLayoutVisible use it without a null check, and only
     * onDataChanged guards it.
     */
    public FragmentOrdersBinding binding;
    /**
     * Null until onViewCreated runs. onSearchQueryChanged checks for this and throws rather than
     * filtering.
     */
    public PurchaseOrderAdapter adapter;
    public PurchaseOrder selectedOrder;
    /**
     * Holds the view id of the filter button that selectFilter marked last.
     */
    public int selectedFilterId;
    public Business business;

    /**
     * Resolved on demand through getValue. getOrderViewModel casts the result to
     * CoroutineScopeHolder.
     */
    public final MultiFactory orderViewModel;

    public final MultiFactory settingsViewModel;

    public final MultiFactory templateViewModel;

    /**
     * Starts as ORDER_DATE_DESC and is replaced with the settings value in onViewCreated and in
     * onDataChanged.
     */
    public PurchaseOrderSortOption sortOption;

    /**
     * All three are registered in the constructor, so they exist before any lifecycle callback can
     * use them.
     */
    public final ResultLauncher editLauncher;
    public final ResultLauncher createLauncher;
    public final ResultLauncher importLauncher;

    public OrdersFragment() {
        // Each view model lazy is shared by its store, factory and extras producers
        Lazy orderLazy = ColorParser.lazy(LazyThreadSafetyMode.NONE, new FunctionWrapper(22, new FragmentOwnerLambda(this, 1)));
        orderViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(CoroutineScopeHolder.class),
                new ViewModelLambda(orderLazy, 0), new ViewModelStoreOwnerLambda(this, orderLazy, 2), new ViewModelLambda(orderLazy, 1));

        Lazy settingsLazy = ColorParser.lazy(LazyThreadSafetyMode.NONE, new FunctionWrapper(23, new FragmentOwnerLambda(this, 2)));
        settingsViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class),
                new ViewModelLambda(settingsLazy, 2), new ViewModelStoreOwnerLambda(this, settingsLazy, 0), new ViewModelLambda(settingsLazy, 3));

        Lazy templateLazy = ColorParser.lazy(LazyThreadSafetyMode.NONE, new FunctionWrapper(21, new FragmentOwnerLambda(this, 0)));
        templateViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class),
                new ViewModelFactoryHolder(templateLazy, 28), new ViewModelStoreOwnerLambda(this, templateLazy, 1), new ViewModelFactoryHolder(templateLazy, 29));

        this.sortOption = PurchaseOrderSortOption.ORDER_DATE_DESC;

        // Each launcher gets its own callback index (0, 1 and 2) so their results can be told
        // apart. All three share the same ResultContract setup.
        editLauncher = registerForResult(new ActivityResultCallback2(this, 0), new ResultContract(1));
        createLauncher = registerForResult(new ActivityResultCallback2(this, 1), new ResultContract(1));
        importLauncher = registerForResult(new ActivityResultCallback2(this, 2), new ResultContract(1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException at once when inflater is null.
        inflater.getClass();
        // Inflated with no parent and attachToRoot false; the returned view is attached by the
        // fragment framework.
        View root = inflater.inflate(R.layout.fragment_orders, null, false);
        {
            // id always names the view currently being looked up. When a root-level lookup fails,
            // the single error report at the end of the nesting names the first missing view.
            int id = R.id.btnFilterAll;
            MaterialButton btnFilterAll = (MaterialButton) ViewFinder.findChildViewById(root, R.id.btnFilterAll);
            if (btnFilterAll != null) {
                id = R.id.btnFilterCancel;
                MaterialButton btnFilterCancel = (MaterialButton) ViewFinder.findChildViewById(root, R.id.btnFilterCancel);
                if (btnFilterCancel != null) {
                    id = R.id.btnFilterCompleted;
                    MaterialButton btnFilterCompleted = (MaterialButton) ViewFinder.findChildViewById(root, R.id.btnFilterCompleted);
                    if (btnFilterCompleted != null) {
                        id = R.id.btnFilterDelayed;
                        MaterialButton btnFilterDelayed = (MaterialButton) ViewFinder.findChildViewById(root, R.id.btnFilterDelayed);
                        if (btnFilterDelayed != null) {
                            id = R.id.btnFilterPending;
                            MaterialButton btnFilterPending = (MaterialButton) ViewFinder.findChildViewById(root, R.id.btnFilterPending);
                            if (btnFilterPending != null) {
                                id = R.id.includeArchiveNotice;
                                View includeArchiveNotice = ViewFinder.findChildViewById(root, R.id.includeArchiveNotice);
                                if (includeArchiveNotice != null) {
                                    // Views inside the include use a separate id variable and
                                    // report their errors at once, resolving the name through the
                                    // include's own resources.
                                    int i = R.id.btnDismissNotice;
                                    MaterialTextView btnDismissNotice = (MaterialTextView) ViewFinder.findChildViewById(includeArchiveNotice, R.id.btnDismissNotice);
                                    if (btnDismissNotice == null) {
                                        BindingErrors.reportMissingView("Missing required view with ID: " + includeArchiveNotice.getResources().getResourceName(i));
                                        return null;
                                    }
                                    i = R.id.btnViewArchived;
                                    MaterialTextView btnViewArchived = (MaterialTextView) ViewFinder.findChildViewById(includeArchiveNotice, R.id.btnViewArchived);
                                    if (btnViewArchived == null) {
                                        BindingErrors.reportMissingView("Missing required view with ID: " + includeArchiveNotice.getResources().getResourceName(i));
                                        return null;
                                    }
                                    // The include's root is itself the card, so it is stored
                                    // directly rather than looked up.
                                    MaterialCardView materialCardView = (MaterialCardView) includeArchiveNotice;
                                    i = R.id.llArchivedNotice;
                                    LinearLayout llArchivedNotice = (LinearLayout) ViewFinder.findChildViewById(includeArchiveNotice, R.id.llArchivedNotice);
                                    if (llArchivedNotice == null) {
                                        BindingErrors.reportMissingView("Missing required view with ID: " + includeArchiveNotice.getResources().getResourceName(i));
                                        return null;
                                    }
                                    i = R.id.tvArchivedNotice;
                                    TextView tvArchivedNotice = (TextView) ViewFinder.findChildViewById(includeArchiveNotice, R.id.tvArchivedNotice);
                                    if (tvArchivedNotice == null) {
                                        BindingErrors.reportMissingView("Missing required view with ID: " + includeArchiveNotice.getResources().getResourceName(i));
                                        return null;
                                    }
                                    // The casts used later show the layout of this holder: first
                                    // and second are the two text buttons, third is the card and
                                    // fourth is the notice row.
                                    MultiFactory includeArchiveNotice2 = new MultiFactory(btnDismissNotice, btnViewArchived, materialCardView, llArchivedNotice, tvArchivedNotice, 6);
                                    id = R.id.includeEmptyLayout;
                                    View includeEmptyLayout = ViewFinder.findChildViewById(root, R.id.includeEmptyLayout);
                                    if (includeEmptyLayout != null) {
                                        AboutBinding includeEmptyLayout2 = AboutBinding.bind(includeEmptyLayout);
                                        id = R.id.listOrderFilterTabs;
                                        HorizontalScrollView listOrderFilterTabs = (HorizontalScrollView) ViewFinder.findChildViewById(root, R.id.listOrderFilterTabs);
                                        if (listOrderFilterTabs != null) {
                                            id = R.id.recyclerView;
                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.recyclerView);
                                            if (recyclerView != null) {
                                                // The layout root must be a RelativeLayout; any
                                                // other root type throws ClassCastException here.
                                                RelativeLayout rootLayout = (RelativeLayout) root;
                                                // Assigned only after every required view was found,
                                                // so a non-null binding always holds all of its
                                                // views.
                                                this.binding = new FragmentOrdersBinding(rootLayout, btnFilterAll, btnFilterCancel, btnFilterCompleted, btnFilterDelayed, btnFilterPending, includeArchiveNotice2, includeEmptyLayout2, recyclerView);
                                                return rootLayout;
                                            }

                                        }
                                    }
                                }

                            }
                        }

                    }
                }
            }
            // Reached when any root-level lookup fails. For example, if the buttons are found but
            // recyclerView is missing, id still equals R.id.recyclerView.
            BindingErrors.reportMissingView("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Returning null leaves the fragment without a view and binding unset, so onViewCreated is
        // not called.
        return null;
    }

    /**
     * Observers are tied to the view lifecycle owner, so they stop when the view
     * is destroyed.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException at once when view is null.
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        // Order events and the business state are observed with handler indices 0 and 2. openOrder
        // feeds the events observer.
        getOrderViewModel().events.observe(getViewLifecycleOwner(), new LiveDataObserver(23, new PurchaseOrderActionHandler(this, 0)));
        getBusiness().state.observe(getViewLifecycleOwner(), new LiveDataObserver(23, new PurchaseOrderActionHandler(this, 2)));

        // Associating menu actions with icons
        List selections = CollectionHelpers.listOf(new Selection[]{new Selection(R.drawable.ic_share,
                Objects.requireNonNull(getString(R.string.text_share)),
                false, 4, null), new Selection(R.drawable.ic_send,
                Objects.requireNonNull(getString(R.string.text_send)),
                false, 4, null), new Selection(R.drawable.ic_print,
                Objects.requireNonNull(getString(R.string.text_print)),
                false, 4, null), new Selection(R.drawable.ic_duplicate,
                Objects.requireNonNull(getString(R.string.text_duplicate)),
                false, 4, null), new Selection(R.drawable.ic_archived,
                Objects.requireNonNull(getString(R.string.text_archive)),
                false, 4, null), new Selection(R.drawable.ic_delete,
                Objects.requireNonNull(getString(R.string.text_delete)),
                false, 4, null)});

        // Reading settingsViewModel here creates that view model on first use. The display mode is
        // read once, when the adapter is built.
        adapter = new PurchaseOrderAdapter(this, selections, getActionHandler(), (AmountFormatter) settingsViewModel.getValue(), getSettings().getDisplayMode(), 1);

        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // Overrides the constructor default with the stored sort choice.
        sortOption = getSettings().getSortOption();

        {
            ((MaterialTextView) ((AboutBinding) binding.includeEmptyLayout).title).setText(R.string.text_empty_orders);
            ((MaterialTextView) ((AboutBinding) binding.includeEmptyLayout).subtitle).setText(R.string.text_empty_orders_desc);
            ((ImageView) ((AboutBinding) binding.includeEmptyLayout).icon).setImageResource(R.drawable.ic_po_tab_selected);

            ((MaterialButton) binding.btnFilterAll).setOnClickListener(new ClickListener3(this, 6));
            ((MaterialButton) binding.btnFilterPending).setOnClickListener(new ClickListener3(this, 7));
            ((MaterialButton) binding.btnFilterDelayed).setOnClickListener(new ClickListener3(this, 8));
            ((MaterialButton) binding.btnFilterCancel).setOnClickListener(new ClickListener3(this, 0));
            ((MaterialButton) binding.btnFilterCompleted).setOnClickListener(new ClickListener3(this, 1));
            ((LinearLayout) ((MultiFactory) binding.includeArchiveNotice).fourth).setOnClickListener(new ClickListener3(this, 2));
            ((MaterialTextView) ((MultiFactory) binding.includeArchiveNotice).second).setOnClickListener(new ClickListener3(this, 3));
            ((MaterialTextView) ((MultiFactory) binding.includeArchiveNotice).first).setOnClickListener(new ClickListener3(this, 4));

        }

        // Must come after binding and adapter are set. Selecting All also calls observeTemplates,
        // which starts loading the list.
        selectFilter((MaterialButton) binding.btnFilterAll);

        BaseFragment.applyDefaults(this, 2);
    }

    @Override
    public final void onPrimaryAction() {
        // Runs FragmentLambda index 1 through BitmapUtils.runAction.
        BitmapUtils.runAction(this, new FragmentLambda(this, 1));
    }

    @Override
    public final void onToolbarItemSelected(MenuItem item) {
        item.getClass();

        // Forwards the chosen item to an ActionDispatcher that also holds this fragment.
        BitmapUtils.runMenuAction(this, new ActionDispatcher(13, item, this));
    }

    @Override
    public final void onSearchQueryChanged(String s) {
        // Throws NullPointerException at once when s is null.
        s.getClass();

        PurchaseOrderAdapter purchaseOrderAdapter = adapter;
        // adapter is null if onViewCreated has not run yet. The helper always throws, so the throw
        // after it is never reached.
        if (purchaseOrderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Each query builds a new MultiFilter over the adapter and filters it with s.
        new MultiFilter(purchaseOrderAdapter, 4).filter(s);
    }

    /**
     * Exports, prints or shares one order in the way action selects. When
     * getSettings().canUseOrder rejects the order, no action runs and the business prompt is shown
     * instead.
     */
    public final void performOrderAction(PurchaseOrder order, OrderShareHelper helper, Template template, ShareData action) {
        // One callback is shared by every ShareCallback below; index 0, 1 or 2 tells which flow
        // finished.
        FragmentLambda callback = new FragmentLambda(this, 0);

        if (getSettings().canUseOrder(order)) {
            // Use is recorded only while the subscription is inactive.
            if (!getSettings().subscription.isActive()) {
                getOrderViewModel().recordOrderUse(order);
            }

            // Branches follow the declaration order of ShareData, so reordering that enum changes
            // which branch runs. For example, ordinal 0 exports with ShareData.SEND.
            switch (action.ordinal()) {
                case 0: {
                    Activity activity = getActivity();
                    // The loading overlay is shown only while the fragment is attached and its
                    // activity is alive. The export still calls requireActivity, which throws
                    // IllegalStateException when the fragment is not attached.
                    if (isAdded() && !isDetached() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        MainActivity mainActivity = this.mainActivity;
                        if (mainActivity != null) {
                            LoadingHelper.show(mainActivity, null, 3);
                        }
                    }

                    OrderShareHelper.exportOrder(helper, requireActivity(), order, (AmountFormatter) settingsViewModel.getValue(), template, ShareData.SEND, new ShareCallback(callback, this, 2), 32);
                    break;
                }

                case 1: {
                    // Printing shows no loading overlay and passes no completion callback.
                    OrderShareHelper.exportOrder(helper, requireActivity(), order, (AmountFormatter) settingsViewModel.getValue(), template, ShareData.PRINT, null, 96);
                    break;
                }

                case 2: {
                    // Nothing to do for this action
                    break;
                }

                case 3: {
                    Activity activity = getActivity();
                    if (isAdded() && !isDetached() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        MainActivity mainActivity = this.mainActivity;
                        if (mainActivity != null) {
                            LoadingHelper.show(mainActivity, null, 3);
                        }
                    }

                    // This case matches the send case except that it passes ShareData.SHARE and a
                    // ShareCallback with index 0.
                    OrderShareHelper.exportOrder(helper, requireActivity(), order, (AmountFormatter) settingsViewModel.getValue(), template, ShareData.SHARE, new ShareCallback(callback, this, 0), 32);
                    break;
                }

                case 4: {
                    Activity activity = getActivity();
                    if (isAdded() && !isDetached() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        MainActivity mainActivity = this.mainActivity;
                        if (mainActivity != null) {
                            LoadingHelper.show(mainActivity, null, 3);
                        }
                    }

                    // The image share reads the image mode from settings and passes the
                    // ShareCallback with index 1.
                    helper.shareAsImage(requireActivity(), order, (AmountFormatter) settingsViewModel.getValue(), template, ShareData.SHARE_AS_IMAGE, getSettings().getImageShareMode(), new ShareCallback(callback, this, 1));
                    break;
                }

                default: {
                    // Reached only if ShareData gains a constant with no branch here.
                    AppHelpers.noWhenBranchMatched();
                    break;
                }
            }

        } else getBusiness().setPromptVisible(true);
    }

    /**
     * Loads one order by id and hands the result to callback. A fresh ObservableValue is filled by
     * a coroutine in the view model's scope and observed with the view lifecycle, so callback runs
     * only while the view is alive.
     */
    public final void loadOrder(long id, ActionFunction callback) {
        CoroutineScopeHolder loadOrderById = getOrderViewModel();
        ObservableValue _result = new ObservableValue();
        // Runs in the view model's scope, so it is cancelled when that view model is cleared.
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(loadOrderById), null, null, new LoadBusinessCoroutine(_result, loadOrderById, id, null, 2), 3);
        // getViewLifecycleOwner throws IllegalStateException when there is no view, so this must
        // run between onCreateView and onDestroyView.
        _result.observe(getViewLifecycleOwner(), new LiveDataObserver(23, new Consumer(3, callback)));
    }

    /**
     * Each call registers another observer, handled by index 1, on whatever loadAllBusinesses
     * returns. It is called from selectFilter and from onDataChanged.
     */
    public final void observeTemplates() {
        ((BusinessManager) templateViewModel.getValue()).loadAllBusinesses().observe(getViewLifecycleOwner(), new LiveDataObserver(23, new PurchaseOrderActionHandler(this, 1)));
    }

    /**
     * The first call creates the view model through its lazy.
     */
    public final CoroutineScopeHolder getOrderViewModel() {
        return (CoroutineScopeHolder) orderViewModel.getValue();
    }

    /**
     * All five filter buttons are cleared before the chosen one is marked, so at most one of them
     * stays selected. A view outside that set is still marked and its id stored.
     */
    public final void selectFilter(View view) {
        ((MaterialButton) binding.btnFilterPending).setSelected(false);
        ((MaterialButton) binding.btnFilterCancel).setSelected(false);
        ((MaterialButton) binding.btnFilterAll).setSelected(false);
        ((MaterialButton) binding.btnFilterCompleted).setSelected(false);
        ((MaterialButton) binding.btnFilterDelayed).setSelected(false);
        // The selection is recorded before observeTemplates runs, so the observer can read
        // selectedFilterId.
        view.setSelected(true);
        selectedFilterId = view.getId();
        observeTemplates();
    }

    public final void setFilterPanelVisible(boolean visible) {
        if (visible) {
            // 0 is View.VISIBLE. The checks skip setVisibility when the card is already in the
            // wanted state.
            if (((MaterialCardView) ((MultiFactory) binding.includeArchiveNotice).third).getVisibility() != 0) {
                ((MaterialCardView) ((MultiFactory) binding.includeArchiveNotice).third).setVisibility(View.VISIBLE);
            }
        } else {
            if (((MaterialCardView) ((MultiFactory) binding.includeArchiveNotice).third).getVisibility() == 0) {
                ((MaterialCardView) ((MultiFactory) binding.includeArchiveNotice).third).setVisibility(View.GONE);
            }
        }
    }

    public final void setEmptyLayoutVisible(boolean visible, long id) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        int setVisibility = visible ? 0 : 8;
        ((LinearLayout) ((AboutBinding) binding.includeEmptyLayout).container).setVisibility(setVisibility);
        if (visible) {
            // Showing the empty layout also loads the order with the given id, and handler index 3
            // receives it.
            loadOrder(id, new PurchaseOrderActionHandler(this, 3));
        }
    }

    /** The list's filter (dates, vendor, currency); the filter dialog edits it in place. */
    public final com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter orderFilter = new com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter();
    /** The toolbar's filter item, whose icon shows whether a filter is on. */
    public MenuItem filterMenuItem;
    /** The home screen hosting this list (for its loading dialog). */
    public MainActivity mainActivity;

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Set to null when the host is not a MainActivity; performOrderAction checks for null
        // before showing the loading overlay.
        mainActivity = context instanceof MainActivity ? (MainActivity) context : null;
        // Called again on every attach, with the new context.
        FilterLabels.init(context);
    }

    @Override
    public final int getMenuRes() {
        return R.menu.menu_orders;
    }

    @Override
    public final void onMenuCreated(android.view.Menu menu) {
        // The icon reflects orderFilter.getFilterOn at the moment the menu is created. The lookup
        // returns null if the menu has no filter item.
        filterMenuItem = menu.findItem(R.id.action_filter);
        if (filterMenuItem != null) {
            filterMenuItem.setIcon(orderFilter.getFilterOn() ? R.drawable.ic_filter_on : R.drawable.ic_filter_off);
        }
    }

    @Override
    public final void onDataChanged() {
        // binding is null before onCreateView and after a failed inflation. Skipping in that case
        // also avoids getViewLifecycleOwner throwing inside observeTemplates.
        if (binding != null) {
            // The sort may have been changed in Settings.
            sortOption = getSettings().getSortOption();
            observeTemplates();
        }
    }

    public final CharSequence text(int resId) {
        return getText(resId);
    }

    public final android.content.res.Resources hostResources() {
        return getResources();
    }

    public final ActionHandler hostActivity() {
        // Throws ClassCastException when the host activity does not implement ActionHandler, and
        // IllegalStateException when the fragment is not attached.
        return (ActionHandler) requireActivity();
    }

    /** Opens the selected order's detail screen (through the order view model's events). */
    public final void openOrder() {
        // LiveData.setValue must be called on the main thread. The intent carries only the target
        // activity class, and the events observer set in onViewCreated receives it.
        getOrderViewModel().events.setValue(new android.content.Intent(requireContext(), com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity.class));
    }
}
