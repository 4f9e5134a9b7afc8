/*
 * Shows an ItemListSource in a RecyclerView and switches between that list and an empty-state
 * layout, for the Business passed in the intent. onCreate inflates the layout, builds the
 * SelectVendorBinding from six required views, reads the business and two boolean extras, and
 * wires observers. ItemListCallback observes the ItemSaveViewModel's items, one SelectItemCallback
 * observes the paywall state, and another observes a LiveData handed to an ItemLoader launched in
 * the view model's scope. adapter and binding are set only in onCreate, and every read of them
 * goes through a check that throws when unset, so updateEmptyState must run after onCreate. Item
 * creation goes through onCreateItemClick, which either opens the create flow or shows the
 * paywall.
 */
package com.galvenix.purchaseorderapp.ui.items;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.AboutBinding;
import unnamed.ActionCallback;
import unnamed.ActivityLauncher;
import unnamed.AmountFormatter;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessPrefs;
import unnamed.ClickListener;
import unnamed.CoroutineLauncher;
import unnamed.EventHandler;
import unnamed.SelectItemCallback;
import unnamed.IntentExtras;
import unnamed.Intrinsics;
import unnamed.ItemListCallback;
import unnamed.ItemListSource;
import unnamed.ItemLoader;
import unnamed.ItemSaveViewModel;
import unnamed.MultiFactory;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.SelectItemLambda;
import unnamed.SelectItemLoadingToggle;
import unnamed.SelectVendorBinding;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;
import unnamed.ViewModelScopeKt;

/**
 * Extends BaseActivity, which supplies getAppSettings, getPaywallController, setupToolbar,
 * registerForResult and requestAccess as used below.
 */
public final class SelectItemActivity extends BaseActivity {

    public static final int NO_REQUEST = 0;

    /**
     * Starts as a Business built from fixed constructor arguments; onCreate replaces it with the
     * intent's business or a fallback, and the adapter's currency info and the item load both read
     * it only after that replacement.
     */
    public Business business = new Business(0L, null, null, null, null, null, null, null, null, null,
            null, false, 0, null, false, 0L, 0L, null, null, null, 1048575, null);
    /**
     * Code in this class casts getValue() to ItemSaveViewModel, so the class given here and those
     * casts must stay in step.
     */
    public final MultiFactory itemViewModel;
    /**
     * Same pattern; getValue() is cast to AmountFormatter and handed to the adapter in onCreate.
     */
    public final MultiFactory currencyViewModel;
    /**
     * Built in the constructor, so the launcher already exists when onCreate runs; results go to
     * the ActionCallback created here.
     */
    public final ActivityLauncher resultLauncher;
    /**
     * Assigned in onCreate; updateEmptyState bases its choice on this adapter's items list and
     * throws if the field is still unset.
     */
    public ItemListSource adapter;
    public int selectedIndex;
    /**
     * Assigned in onCreate only after every required view was found.
     */
    public SelectVendorBinding binding;

    public SelectItemActivity() {
        itemViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(ItemSaveViewModel.class), new SelectItemLambda(this, 1), new SelectItemLambda(this, 0), new SelectItemLambda(this, 2));
        currencyViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new SelectItemLambda(this, 4), new SelectItemLambda(this, 3), new SelectItemLambda(this, 5));
        resultLauncher = registerForResult(new ActionCallback(26, this), new ResultContract(1));
    }

    /**
     * Reads premium status and the free_items_created counter from the business preferences, where
     * a missing key counts as 0. Example: a non-premium user with a stored count of 2 passes,
     * since 2 < 3, and the create flow opens; with 3 the paywall is shown instead. This method
     * only reads the counter; it never increments it.
     */
    public final void onCreateItemClick() {
        BusinessPrefs prefs = getAppSettings().businessPrefs;
        // Without premium only a limited number of items may be created for free.
        if (prefs.isPremium() || prefs.sharedPreferences.getInt("free_items_created", 0) < 3) {
            ((ItemSaveViewModel) itemViewModel.getValue()).openCreateItem(false);
            return;
        }
        getPaywallController().showPaywall(false);
    }

    /**
     * With at least one adapter item, the RecyclerView and the title are shown and the empty
     * layout is hidden; with zero items the reverse holds. Callers must run after onCreate has set
     * both adapter and binding.
     */
    public final void updateEmptyState() {
        ItemListSource itemListSource = adapter;
        if (itemListSource == null) {
            // This call throws, so the null assignment after it is never reached; the same guard
            // repeats before every binding read below.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            itemListSource = null;
        }
        // Example: a list of 1 item takes this branch and shows the list; an empty list falls
        // through to the branch below.
        if (itemListSource.items.size() > 0) {
            SelectVendorBinding selectVendorBinding = binding;
            SelectVendorBinding selectVendorBinding2 = null;
            if (selectVendorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                selectVendorBinding = null;
            }
            selectVendorBinding.recyclerView.setVisibility(View.VISIBLE);
            SelectVendorBinding selectVendorBinding3 = binding;
            if (selectVendorBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                selectVendorBinding3 = null;
            }
            selectVendorBinding3.tvItemListTitle.setVisibility(View.VISIBLE);
            SelectVendorBinding selectVendorBinding4 = binding;
            if (selectVendorBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                selectVendorBinding2 = selectVendorBinding4;
            }
            ((LinearLayout) selectVendorBinding2.includeEmptyLayout.root).setVisibility(View.GONE);
            return;
        }
        SelectVendorBinding selectVendorBinding5 = binding;
        SelectVendorBinding selectVendorBinding2 = null;
        if (selectVendorBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectVendorBinding5 = null;
        }
        selectVendorBinding5.recyclerView.setVisibility(View.GONE);
        SelectVendorBinding selectVendorBinding6 = binding;
        if (selectVendorBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectVendorBinding6 = null;
        }
        selectVendorBinding6.tvItemListTitle.setVisibility(View.GONE);
        SelectVendorBinding selectVendorBinding7 = binding;
        if (selectVendorBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            selectVendorBinding2 = selectVendorBinding7;
        }
        ((LinearLayout) selectVendorBinding2.includeEmptyLayout.root).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so the returned root is detached until
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_select_item, null, false);
        int id = R.id.btnCreate;
        MaterialButton btnCreate = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnCreate);
        if (btnCreate != null) {
            id = R.id.cardCreateNew;
            MaterialCardView cardCreateNew = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardCreateNew);
            if (cardCreateNew != null) {
                id = R.id.includeEmptyLayout;
                View emptyLayoutView = ViewFinder.findChildViewById(view, R.id.includeEmptyLayout);
                if (emptyLayoutView != null) {
                    // The included empty layout gets its own AboutBinding, which provides root,
                    // emptySubtitle, emptyIcon and emptyText used later.
                    AboutBinding emptyLayoutBinding = AboutBinding.bind(emptyLayoutView);
                    id = R.id.includeToolbar;
                    View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
                    if (toolbarView != null) {
                        MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                        ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.tvItemListTitle;
                            TextView tvItemListTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tvItemListTitle);
                            if (tvItemListTitle != null) {
                                LinearLayout rootLayout = (LinearLayout) view;
                                binding = new SelectVendorBinding(rootLayout, btnCreate, cardCreateNew,
                                        emptyLayoutBinding, toolbarBinding, recyclerView, tvItemListTitle);
                                setContentView(rootLayout);
                                SelectVendorBinding selectVendorBinding = null;
                                SelectVendorBinding selectVendorBinding2 = binding;
                                if (selectVendorBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    selectVendorBinding2 = null;
                                }
                                setupToolbar((MaterialToolbar) selectVendorBinding2.toolbarBinding.toolbar,
                                        getString(R.string.text_add_item), true);
                                SelectVendorBinding selectVendorBinding3 = binding;
                                if (selectVendorBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    selectVendorBinding3 = null;
                                }
                                ((LinearLayout) selectVendorBinding3.includeEmptyLayout.root).setVisibility(View.GONE);
                                SelectVendorBinding selectVendorBinding4 = binding;
                                if (selectVendorBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    selectVendorBinding4 = null;
                                }
                                selectVendorBinding4.recyclerView.setVisibility(View.GONE);
                                SelectVendorBinding selectVendorBinding5 = binding;
                                if (selectVendorBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    selectVendorBinding5 = null;
                                }
                                selectVendorBinding5.tvItemListTitle.setVisibility(View.GONE);
                                SelectVendorBinding selectVendorBinding6 = binding;
                                if (selectVendorBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    selectVendorBinding6 = null;
                                }
                                ((MaterialTextView) selectVendorBinding6.includeEmptyLayout.emptySubtitle).setVisibility(View.GONE);
                                SelectVendorBinding selectVendorBinding7 = binding;
                                if (selectVendorBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    selectVendorBinding7 = null;
                                }
                                ((ImageView) selectVendorBinding7.includeEmptyLayout.emptyIcon).setImageResource(R.drawable.ic_empty_list);
                                SelectVendorBinding selectVendorBinding8 = binding;
                                if (selectVendorBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    selectVendorBinding8 = null;
                                }
                                ((MaterialTextView) selectVendorBinding8.includeEmptyLayout.emptyText).setText(R.string.text_empty_taxes);

                                // Reads the business through a compat parcelable helper. When the
                                // extra is absent, this.business gets a Business whose first
                                // argument is 1L, so getCurrencyInfo and getBusinessId below are
                                // never called on null.
                                Business business = (Business) IntentExtras.getParcelableExtraCompat(getIntent(), "business", Business.class);
                                this.business = business == null
                                        ? new Business(1L, null, null, null, null, null, null, null, null, null,
                                        null, false, 0, null, false, 0L, 0L, null, null, null, 1048574,
                                        null) : business;
                                // Both flags default to false when the extra is missing, and
                                // ItemListCallback is the only thing here that reads them.
                                final boolean booleanExtra = getIntent().getBooleanExtra("edit_purchase_order_item", false);
                                final boolean booleanExtra2 = getIntent().getBooleanExtra("from_order_screen", false);
                                MutableLiveData items = ((ItemSaveViewModel) itemViewModel.getValue()).items;
                                final ItemListCallback itemListCallback = new ItemListCallback(business, booleanExtra, booleanExtra2, this);
                                // Observers are tied to this activity's lifecycle, so LiveData
                                // removes them when it is destroyed.
                                items.observe(this, new EventHandler(0, itemListCallback));
                                MutableLiveData state = getPaywallController().state;
                                final SelectItemCallback indexedCallback = new SelectItemCallback(this, 2);
                                state.observe(this, new EventHandler(0, indexedCallback));

                                AmountFormatter amountFormatter = (AmountFormatter) currencyViewModel.getValue();
                                CurrencyInfo currencyInfo = this.business.getCurrencyInfo();
                                // Built after this.business was replaced above, so the currency
                                // info comes from the intent's business or the fallback, not from
                                // the field's initial value.
                                ItemListSource itemListSource = new ItemListSource(this, amountFormatter, currencyInfo);
                                this.adapter = itemListSource;
                                SelectVendorBinding selectVendorBinding9 = binding;
                                if (selectVendorBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    selectVendorBinding9 = null;
                                }
                                selectVendorBinding9.recyclerView.setAdapter(itemListSource);
                                ItemSaveViewModel itemSaveViewModel = (ItemSaveViewModel) itemViewModel.getValue();
                                long businessId = this.business.getBusinessId();
                                MutableLiveData liveData = new MutableLiveData();
                                // Starts an ItemLoader in the view model's scope, not the
                                // activity's, with the business id and a new LiveData. Only the
                                // SelectItemCallback with index 1, registered just below, observes
                                // that LiveData.
                                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(itemSaveViewModel), null, null, new ItemLoader(liveData, itemSaveViewModel, businessId, null, 0), 3);
                                final SelectItemCallback indexedCallback2 = new SelectItemCallback(this, 1);
                                liveData.observe(this, new EventHandler(0, indexedCallback2));

                                SelectVendorBinding selectVendorBinding10 = binding;
                                if (selectVendorBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    selectVendorBinding10 = null;
                                }
                                // The button and the card both get a ClickListener bound to this
                                // activity, told apart only by index 0 and 1.
                                selectVendorBinding10.btnCreate.setOnClickListener(new ClickListener(this, 0));
                                SelectVendorBinding selectVendorBinding11 = binding;
                                if (selectVendorBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    selectVendorBinding = selectVendorBinding11;
                                }
                                selectVendorBinding.cardCreateNew.setOnClickListener(new ClickListener(this, 1));
                                final SelectItemCallback indexedCallback3 = new SelectItemCallback(this, 0);
                                // Runs last, after views, adapter and observers are in place, with
                                // two SelectItemLoadingToggle instances (0 and 1) and
                                // SelectItemCallback index 0.
                                requestAccess(new SelectItemLoadingToggle(this, 0), new SelectItemLoadingToggle(this, 1), indexedCallback3);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id still holds the failing resource id,
        // and getResourceName turns it into the name shown in the message.
        BindingErrors.throwNullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
