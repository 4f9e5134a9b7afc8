/*
 * Shows the current business's vendors in a RecyclerView, together with an empty-state panel,
 * search filtering and a selection mode entered from the delete menu item. The constructor sets up
 * two lazily created view models and a result launcher. onCreateView then inflates the binding,
 * and onViewCreated creates the adapter, fills in the empty-state texts and subscribes to vendor
 * editor events and to the current business. The binding and adapter stay unset until those two
 * callbacks run, so any method that reads them before then throws an uninitialized-property error.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class VendorListFragment extends BaseFragment {
    public ItemListBinding binding;
    public VendorListSource adapter;
    /**
     * Null until startActionMode obtains one from an AppCompatActivity host; it is finished
     * whenever the fragment is hidden.
     */
    public ActionMode actionMode;
    /**
     * Starts as a Business built purely from its constructor's defaults.
     */
    public Business selectedBusiness;
    public final MultiFactory vendorViewModel;
    public final MultiFactory searchViewModel;
    public final ResultLauncher launcher;
    public final ToolbarBinding actionModeCallback;

    public VendorListFragment() {
        // LazyThreadSafetyMode.NONE creates the view model without locking, so it must be first
        // read on a single thread; the same pattern backs searchViewModel.
        Lazy vendorLazy = ColorParser.lazy(LazyThreadSafetyMode.NONE,
                new FunctionWrapper(26, new OwnerProducer(this, 0)));
        this.vendorViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(VendorViewModel.class),
                new ViewModelLambda(vendorLazy, 8),
                new LazyBinding(this, vendorLazy, 1),
                new ViewModelLambda(vendorLazy, 9));
        Lazy searchLazy = ColorParser.lazy(LazyThreadSafetyMode.NONE,
                new FunctionWrapper(27, new OwnerProducer(this, 1)));
        this.searchViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class),
                new ViewModelLambda(searchLazy, 10),
                new LazyBinding(this, searchLazy, 0),
                new ViewModelLambda(searchLazy, 11));
        this.selectedBusiness = new Business(0L, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, 0L, 0L, null, null, null, 1048575, null);
        ResultContract contract = new ResultContract(1);
        // Registration happens in the constructor because the Activity Result API requires
        // registering before the fragment is started.
        this.launcher = registerForResult(new VendorListCallback(this, 2), contract);
        this.actionModeCallback = new ToolbarBinding(29, this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ItemListBinding inflated = ItemListBinding.inflate(layoutInflater);
        this.binding = inflated;
        FrameLayout frameLayout = (FrameLayout) inflated.root;
        return frameLayout;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment closes any open selection action mode.
        ActionMode actionmode = this.actionMode;
        if (actionmode != null) {
            actionmode.finish();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is created each time the view is created, replacing any earlier one.
        VendorListSource vendorListSource = new VendorListSource(this);
        this.adapter = vendorListSource;
        ItemListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) listBinding.recyclerView).setAdapter(vendorListSource);
        ItemListBinding listBinding2 = this.binding;
        if (listBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) ((AboutBinding) listBinding2.emptyState).emptyTitle).setText(R.string.text_empty_vendors);
        ItemListBinding listBinding3 = this.binding;
        if (listBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) ((AboutBinding) listBinding3.emptyState).emptySubtitle).setText(R.string.text_empty_vendors_desc);
        ItemListBinding listBinding4 = this.binding;
        if (listBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) ((AboutBinding) listBinding4.emptyState).emptyIcon).setImageResource(R.drawable.ic_vendor_selected);
        // Both subscriptions use the view lifecycle owner, so they end when the view is destroyed.
        getVendorViewModel().editorEvent.observe(getViewLifecycleOwner(), new EventHandler(12, new VendorListCallback(this, 1)));
        ((BusinessManager) searchViewModel.getValue()).getCurrentBusiness().observe(getViewLifecycleOwner(), new EventHandler(12, new VendorListCallback(this, 0)));
        BaseFragment.setUpMenu(this, 5);
    }

    /**
     * Subscribes to the current business again with the same callback used in onViewCreated,
     * adding one more observer each time this is called.
     */
    @Override
    public final void onDataChanged() {
        ((BusinessManager) this.searchViewModel.getValue()).getCurrentBusiness().observe(getViewLifecycleOwner(), new EventHandler(12, new VendorListCallback(this, 0)));
    }

    @Override
    public final void onToolbarItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_delete) {
            // The delete item only enters selection mode; no vendor is removed here.
            startActionMode();
        }
    }

    @Override
    public final void onSearchQueryChanged(String queryValue) {
        VendorListSource vendorListSource = this.adapter;
        if (vendorListSource != null) {
            // A new MultiFilter is built for every query change and filters with the raw query
            // text.
            new MultiFilter(vendorListSource, 11).filter(queryValue);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final VendorViewModel getVendorViewModel() {
        return (VendorViewModel) this.vendorViewModel.getValue();
    }

    public final void updateEmptyState(boolean isEmpty) {
        PreferencesViewModel preferences = getPreferencesViewModel();
        VendorListSource vendorListSource = this.adapter;
        if (vendorListSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Records the size of the adapter's allVendors list in preferences before the panel is
        // toggled.
        preferences.setFreeVendorsCreated(vendorListSource.allVendors.size());
        ItemListBinding listBinding = this.binding;
        // A value of 0 is View.VISIBLE and 8 is View.GONE, so the empty panel takes no space while
        // the list has items.
        if (listBinding != null) {
            ((LinearLayout) ((AboutBinding) listBinding.emptyState).emptyLayout).setVisibility(isEmpty ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void startActionMode() {
        AppCompatActivity host = (AppCompatActivity) getActivity();
        // With no host activity, actionMode stays null and the title update does nothing, but the
        // adapter still enters selection mode.
        this.actionMode = host != null ? host.getDelegate().startSupportActionMode(this.actionModeCallback) : null;
        // The title starts at zero selected, as "0 " followed by the selected text.
        updateSelectionTitle(0);
        VendorListSource vendorListSource = this.adapter;
        if (vendorListSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        vendorListSource.selectionMode = true;
        vendorListSource.refreshSelection(false);
    }

    public final void updateSelectionTitle(int count) {
        ActionMode controller = this.actionMode;
        if (controller != null) {
            // The title is the count, a space and then the text_selected string, so a count of 3
            // gives "3 " followed by that text; with no action mode, nothing changes.
            controller.setTitle(count + " " + getString(R.string.text_selected));
        }
    }
}
