/*
 * Lists the vendors of one business so the user can pick, create or edit one. onCreate checks each
 * required view, sets up the toolbar, and hides the list, title and empty layout until later calls
 * show them. It reads business_id and vendor from the intent and uses business 1 when no id was
 * given. Vendors are loaded by launching LoadVendorsTask into a new LiveData kept in vendorsHolder
 * and observed with VendorSelectHandler index 1; loadVendors repeats this after removing the old
 * holder's observers. When the intent had no business id, each selected business from the business
 * view model can switch businessId and start a reload.
 */
package com.galvenix.purchaseorderapp.ui.vendors;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessManager;
import unnamed.ClickListener;
import unnamed.CoroutineLauncher;
import unnamed.Callback;
import unnamed.Intrinsics;
import unnamed.IntentExtras;
import unnamed.LiveData;
import unnamed.LoadVendorsTask;
import unnamed.MultiFactory;
import unnamed.PermissionCallback;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.SelectVendorBinding;
import unnamed.ToolbarBinding;
import unnamed.VendorListAdapter;
import unnamed.VendorListObserver;
import unnamed.VendorResultCallback;
import unnamed.VendorSelectHandler;
import unnamed.VendorStoreOwner;
import unnamed.VendorViewModel;
import unnamed.ViewBindingHolder;
import unnamed.ViewFinder;
import unnamed.ViewModelScopeKt;

import kotlin.Unit;

public final class SelectVendorActivity extends BaseActivity {
    public static final int Companion;
    public static final int CLASS_INIT = 0;
    public SelectVendorBinding binding;
    /**
     * Created in onCreate; updateEmptyState throws if it is called before that.
     */
    public VendorListAdapter adapter;
    /**
     * The business whose vendors are loaded; onCreate sets it to 1 when the intent carries no id,
     * and onBusinessLoaded can replace it.
     */
    public long businessId;
    /**
     * The vendor from the intent extra, or null when none was passed.
     */
    public Vendor selectedVendor;
    /**
     * The LiveData currently observed for vendors; each load replaces it, so once the old holder's
     * observers are removed, an older load no longer reaches the screen.
     */
    private LiveData vendorsHolder;
    public final MultiFactory vendorViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(VendorViewModel.class),
            new VendorStoreOwner(this, 1), new VendorStoreOwner(this, 0), new VendorStoreOwner(this, 2));

    /**
     * Assigned in the constructor, before onCreate runs, from a ResultContract built with 1 and a
     * VendorResultCallback with index 0.
     */
    public final ActivityLauncher resultLauncher;

    static {
        Companion = 0;
    }

    public SelectVendorActivity() {
        super();
        ResultContract contract = new ResultContract(1);
        resultLauncher = this.registerForResult(new VendorResultCallback(0, this), contract);
    }

    public final void updateEmptyState() {
        VendorListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The visibility choice depends only on the adapter's item count: any count above 0 shows
        // the list and title and hides the empty layout, and 0 does the reverse.
        int operations = adapter.items.size();
        if (operations > 0) {
            this.binding.recyclerView.setVisibility(View.VISIBLE);
            this.binding.titleView.setVisibility(View.VISIBLE);
            ((LinearLayout) this.binding.emptyLayout.first).setVisibility(View.GONE);
        } else {
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.titleView.setVisibility(View.GONE);
            ((LinearLayout) this.binding.emptyLayout.first).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_select_vendor, null, false);
        // missingId is set just before each lookup, so the report at the end names the first view
        // the layout lacks, for example R.id.recyclerView.
        int missingId = R.id.btnCreate;
        MaterialButton btnCreate = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnCreate);
        if (btnCreate != null) {
            missingId = R.id.cardCreateNew;
            MaterialCardView cardCreateNew = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardCreateNew);
            if (cardCreateNew != null) {
                missingId = R.id.includeEmptyLayout;
                View emptyView = ViewFinder.findChildViewById(view, R.id.includeEmptyLayout);
                if (emptyView != null) {
                    // The included empty layout is bound separately; below, its slots are cast to
                    // the root LinearLayout, an ImageView and two MaterialTextViews.
                    ViewBindingHolder emptyLayout = ViewBindingHolder.bind(emptyView);
                    missingId = R.id.includeToolbar;
                    View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
                    if (toolbarView != null) {
                        MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                        ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                        missingId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            missingId = R.id.tvVendorListTitle;
                            TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.tvVendorListTitle);
                            if (titleView != null) {
                                LinearLayout layout = (LinearLayout) view;
                                this.binding = new SelectVendorBinding(layout, btnCreate, cardCreateNew, emptyLayout,
                                        toolbarBinding, recyclerView, titleView);
                                setContentView(layout);

                                SelectVendorBinding binding = this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                this.setupToolbar((MaterialToolbar) binding.toolbarBinding.toolbar,
                                        getString(R.string.text_add_vendor), true);

                                SelectVendorBinding binding2;
                                // The empty layout, list and title all start hidden and stay so
                                // until a later call such as updateEmptyState changes them.
                                binding2 = this.binding;
                                ((LinearLayout) binding2.emptyLayout.first).setVisibility(View.GONE);

                                binding2 = this.binding;
                                binding2.recyclerView.setVisibility(View.GONE);

                                binding2 = this.binding;
                                binding2.titleView.setVisibility(View.GONE);

                                // The empty layout's fourth text is hidden, and its image and
                                // message are replaced for this screen.
                                binding2 = this.binding;
                                ((MaterialTextView) binding2.emptyLayout.fourth).setVisibility(View.GONE);

                                binding2 = this.binding;
                                ((ImageView) binding2.emptyLayout.second).setImageResource(R.drawable.ic_empty_list);

                                binding2 = this.binding;
                                ((MaterialTextView) binding2.emptyLayout.third).setText(R.string.text_empty_taxes);

                                businessId = getIntent().getLongExtra("business_id", 0L);
                                selectedVendor = (Vendor) IntentExtras.getParcelable(getIntent(), "vendor", Vendor.class);

                                // A missing business_id extra falls back to business 1;
                                // onBusinessLoaded may then switch to the selected business.
                                if (businessId == 0L) {
                                    businessId = 1L;
                                }

                                // Editor events from the vendor view model go to
                                // VendorSelectHandler index 2.
                                LiveData editorEvent = ((VendorViewModel) vendorViewModel.getValue()).editorEvent;
                                editorEvent.observe(this, new VendorListObserver(4, new VendorSelectHandler(this, 2)));

                                // The lambda passes each selected business to onBusinessLoaded and
                                // returns Unit.INSTANCE, as the Callback type requires.
                                getBusinessViewModel().selectedBusiness.observe(this,
                                        new VendorListObserver(4, (Callback) business -> {
                                            onBusinessLoaded((Business) business);
                                            return Unit.INSTANCE;
                                        }));

                                // The adapter is created and attached before the vendor LiveData
                                // is observed below.
                                this.adapter = new VendorListAdapter(this);
                                VendorListAdapter adapter = this.adapter;
                                binding2 = this.binding;
                                binding2.recyclerView.setAdapter(adapter);

                                // Loads the vendors of the business into a fresh holder and observes it.
                                VendorViewModel viewModel = (VendorViewModel) vendorViewModel.getValue();
                                // The id is copied at launch, so this task loads the business
                                // chosen at this moment.
                                long id = businessId;
                                LiveData vendors = new LiveData();
                                // Keeping the holder lets loadVendors remove this observer later.
                                vendorsHolder = vendors;
                                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                                        new LoadVendorsTask(vendors, viewModel, id, null, 0), 3);
                                vendors.observe(this, new VendorListObserver(4, new VendorSelectHandler(this, 1)));

                                // The create card and the create button both get a ClickListener,
                                // told apart by index 0 and 1.
                                this.binding.cardCreateNew.setOnClickListener(new ClickListener(this, 0));

                                binding2 = this.binding;
                                binding2.btnCreate.setOnClickListener(new ClickListener(this, 1));

                                VendorSelectHandler permissionHandler = new VendorSelectHandler(this, 0);
                                // Two PermissionCallback variants and VendorSelectHandler index 0
                                // are passed to the base activity's registerPermissions.
                                registerPermissions(new PermissionCallback(this, 0), new PermissionCallback(this, 1),
                                        permissionHandler);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, with missingId naming that view.
        BindingErrors.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    /** The business view model (the selected business). */
    public final MultiFactory businessViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class),
            new VendorStoreOwner(this, 4), new VendorStoreOwner(this, 3), new VendorStoreOwner(this, 5));

    /**
     * Casts the held view model to BusinessManager on each call. The businessViewModel field above
     * is written after onCreate but, like the other field initializers, runs during construction,
     * so it is set when onCreate calls this.
     */
    public final BusinessManager getBusinessViewModel() {
        return (BusinessManager) businessViewModel.getValue();
    }

    /** Filters the list by the search text (name, email, phone). */
    public final void onSearchQuery(String query) {
        // Queries that arrive before onCreate creates the adapter are ignored.
        if (adapter != null) {
            adapter.getFilter().filter(query);
        }
    }

    /** Without a business from the intent, the vendors of the selected business are listed. */
    public final void onBusinessLoaded(Business business) {
        // Reloads only for a non-null business when the intent had no business id and the id
        // differs: with businessId 1 and selected business 3, businessId becomes 3 and vendors
        // reload, while a selected business 1 causes no reload.
        if (business != null && getIntent().getLongExtra("business_id", 0L) == 0L && business.getBusinessId() != businessId) {
            businessId = business.getBusinessId();
            loadVendors();
        }
    }

    /** Loads the vendors of the business again (after an edit). */
    public final void loadVendors() {
        VendorViewModel viewModel = (VendorViewModel) vendorViewModel.getValue();
        // Observers on the previous holder are removed first, so a slower earlier load cannot
        // overwrite the list for the new business.
        if (vendorsHolder != null) {
            vendorsHolder.removeObservers(this);
        }
        LiveData vendors = new LiveData();
        vendorsHolder = vendors;
        // businessId is read at launch, so the load uses the value set just before by
        // onBusinessLoaded.
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                new LoadVendorsTask(vendors, viewModel, businessId, null, 0), 3);
        vendors.observe(this, new VendorListObserver(4, new VendorSelectHandler(this, 1)));
    }
}
