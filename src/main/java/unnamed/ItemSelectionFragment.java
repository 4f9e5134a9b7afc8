/*
 * Shows a list of items with an empty-state panel, search filtering, and a selection mode run
 * through a support ActionMode. The constructor builds three view-model holders, each backed by
 * its own non-synchronized Lazy and owner supplier. Once the view exists, onViewCreated observes
 * the item list and the current business against the view lifecycle, and onDataChanged observes
 * the business again. The binding, adapter and action mode are fields shared by these callbacks,
 * and most methods check the adapter or action mode for null before using them.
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

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;

public final class ItemSelectionFragment extends BaseFragment {

    /**
     * Resolves to an ItemSaveViewModel; getListViewModel casts its value.
     */
    public final MultiFactory listViewModel;
    public final MultiFactory settingsViewModel;
    /**
     * Resolves to a BusinessManager whose current business is observed in onViewCreated and
     * refreshItems.
     */
    public final MultiFactory itemsViewModel;
    public final ResultLauncher launcher;
    /**
     * Assigned in onCreateView; updateSelectionState reads it, so it must run only after the view
     * is inflated.
     */
    public ItemListBinding binding;
    public ItemSelectionAdapter adapter;
    /**
     * Non-null only after onToolbarItemSelected starts selection mode in an AppCompatActivity;
     * onHiddenChanged finishes it.
     */
    public ActionMode actionMode;
    public final ToolbarBinding actionModeCallback;
    
    public int selectedCount;
    /**
     * Starts as a Business built with default arguments, so the field is non-null from
     * construction.
     */
    public Business business;

    public ItemSelectionFragment() {
        // Each of the three blocks builds a Lazy from an owner supplier, then a MultiFactory from
        // the view model class plus its store, factory and extras helpers. The integer codes
        // differ per block. LazyThreadSafetyMode.NONE skips synchronization, so first access is
        // expected on one thread.
        OwnedSupplier listOwner = new OwnedSupplier(this, 1);
        FunctionWrapper listOwnerWrapper = new FunctionWrapper(14, listOwner);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy listLazy = ColorParser.lazy(mode, listOwnerWrapper);
        KClass listClass = Reflection.getOrCreateKotlinClass(ItemSaveViewModel.class);
        ViewModelFactoryHolder listStore = new ViewModelFactoryHolder(listLazy, 20);
        ViewModelFactoryHolder listExtras = new ViewModelFactoryHolder(listLazy, 21);
        LazyBinding listFactory = new LazyBinding(this, listLazy, 2);
        this.listViewModel = new MultiFactory(listClass, listStore, listFactory, listExtras);

        OwnedSupplier settingsOwner = new OwnedSupplier(this, 2);
        Lazy settingsLazy = ColorParser.lazy(mode, new FunctionWrapper(15, settingsOwner));
        KClass settingsClass = Reflection.getOrCreateKotlinClass(AmountFormatter.class);
        ViewModelFactoryHolder settingsStore = new ViewModelFactoryHolder(settingsLazy, 22);
        ViewModelFactoryHolder settingsExtras = new ViewModelFactoryHolder(settingsLazy, 23);
        LazyBinding settingsFactory = new LazyBinding(this, settingsLazy, 0);
        this.settingsViewModel = new MultiFactory(settingsClass, settingsStore, settingsFactory, settingsExtras);

        OwnedSupplier itemsOwner = new OwnedSupplier(this, 0);
        Lazy itemsLazy = ColorParser.lazy(mode, new FunctionWrapper(13, itemsOwner));
        KClass itemsClass = Reflection.getOrCreateKotlinClass(BusinessManager.class);
        ViewModelFactoryHolder itemsStore = new ViewModelFactoryHolder(itemsLazy, 18);
        ViewModelFactoryHolder itemsExtras = new ViewModelFactoryHolder(itemsLazy, 19);
        LazyBinding itemsFactory = new LazyBinding(this, itemsLazy, 1);
        this.itemsViewModel = new MultiFactory(itemsClass, itemsStore, itemsFactory, itemsExtras);

        this.business = new Business(
                0L, null, null, null,
                null, null,
                null, null, null,
                null, null, false,
                0, null, false,
                0L, 0L, null, null,
                null, 1048575, null);

        // The result launcher is registered at construction, and results go to ActionCallback code
        // 17.
        ResultContract contract = new ResultContract(1);
        this.launcher = registerForResult(new ActionCallback(17, this), contract);
        // A single callback object is reused for every action mode this fragment starts.
        this.actionModeCallback = new ToolbarBinding(5,this);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Calling getClass() throws a NullPointerException if the inflater is null, before any
        // inflation happens.
        layoutInflater.getClass();
        this.binding = ItemListBinding.inflate(layoutInflater);

        ((MaterialTextView) ((AboutBinding) this.binding.emptyState).title).setText(R.string.text_empty_items);
        ((MaterialTextView) ((AboutBinding) this.binding.emptyState).subtitle).setText(R.string.text_empty_items_desc);
        ((ImageView) ((AboutBinding) this.binding.emptyState).image).setImageResource(R.drawable.ic_item_selected);

        FrameLayout root = (FrameLayout) this.binding.root;
        root.getClass();
        return root;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Any open selection mode is finished whenever the hidden state changes, whichever way it
        // changes.
        if (this.actionMode != null) {
            ActionMode mode = this.actionMode;
            if (mode != null) {
                mode.finish();
            }

        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        // Handler codes 0 and 1 select the item-list handler and the current-business handler;
        // both observers are bound to getViewLifecycleOwner() rather than to the fragment itself.
        ItemPickerCallback resultHandler = new ItemPickerCallback(this,0);
        this.getListViewModel().items.observe(getViewLifecycleOwner(),new ObserverAdapter(16, resultHandler));

        ItemPickerCallback cacheHandler = new ItemPickerCallback(this,1);
        ((BusinessManager)this.itemsViewModel.getValue()).getCurrentBusiness().observe(getViewLifecycleOwner(),new ObserverAdapter(16, cacheHandler));
        BaseFragment.setUpMenu(this, 5);
    }

    @Override
    public final void onDataChanged() {
        refreshItems();
    }

    /**
     * Registers a new observer on the current business, with the same handler code used in
     * onViewCreated, every time it is called.
     */
    public final void refreshItems() {
        ItemPickerCallback processor = new ItemPickerCallback(this,1);
        ((BusinessManager)this.itemsViewModel.getValue()).getCurrentBusiness().observe(getViewLifecycleOwner(),new ObserverAdapter(16, processor));
    }
    @Override
    public final void onToolbarItemSelected(MenuItem item) {
        item.getClass();
        // Only the delete item starts selection mode; other items are ignored here.
        if(item.getItemId() == R.id.action_delete) {
            AppCompatActivity aCompatActivity = (AppCompatActivity) getActivity();
            ActionMode startSupportActionMode;
            // Without an AppCompatActivity host, actionMode becomes null, so updateSelectionTitle
            // does nothing, but the adapter still switches to selection mode.
            if (aCompatActivity != null) {
                ToolbarBinding supportActionMode = this.actionModeCallback;
                startSupportActionMode = aCompatActivity.getDelegate().startSupportActionMode(supportActionMode);
            } else {
                startSupportActionMode = null;
            }
            this.actionMode = startSupportActionMode;
            this.updateSelectionTitle(0);
            ItemSelectionAdapter selectionAdapter = this.adapter;
            if (selectionAdapter != null) {
                selectionAdapter.selectionMode = true;
                // selectAll(false) starts the mode with nothing selected, which matches the count
                // of 0 just put in the title.
                selectionAdapter.selectAll(false);
            }
        }
    }

    @Override
    public final void onSearchQueryChanged(String newText) {
        newText.getClass();
        ItemSelectionAdapter selectionAdapter = this.adapter;
        if (selectionAdapter != null) {
            // A new filter with code 3 is made for each query; while the adapter is unset, queries
            // are ignored.
            MultiFilter filter = new MultiFilter(selectionAdapter,3);
            filter.filter(newText);
        }
    }

    public final ItemSaveViewModel getListViewModel() {
        return (ItemSaveViewModel)this.listViewModel.getValue();
    }

    /**
     * Stores the adapter's total item count, not the selected count, as free items created. The
     * empty-state panel is then shown when visibility is true and set to GONE otherwise.
     */
    public final void updateSelectionState(boolean visibility) {
        ItemSelectionAdapter selectionAdapter = this.adapter;
        if (selectionAdapter != null) {
            getPreferencesViewModel().setFreeItemsCreated(selectionAdapter.allItems.size());
        }
        ((LinearLayout)((AboutBinding) this.binding.emptyState).layout).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public final void updateSelectionTitle(int selectedCount) {
        ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            // With 3 selected, the title becomes "3 " followed by the text_selected string; no
            // title is set when no action mode is open.
            actionMode.setTitle(selectedCount + " " + getString(R.string.text_selected));
        }
    }
}
