/*
 * Routes one callback type through four behaviours for an item-selection fragment, chosen by the
 * kind fixed at construction. Kind 1 takes a Business, rebuilds the adapter, attaches it to the
 * list and starts loading that business's items. The result is observed by a new kind 2 callback,
 * which submits it to the adapter. Kind 0 launches an Intent carrying the item at selectedCount
 * and the business, and any other kind takes a count of removed items; every branch returns the
 * shared unit value.
 */
package unnamed;

import android.content.Intent;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;

import java.util.ArrayList;
import java.util.List;

public final class ItemPickerCallback implements Callback {
    public final int kind;
    public final ItemSelectionFragment fragment;

    public ItemPickerCallback(ItemSelectionFragment itemSelectionFragment, int i) {
        this.kind = i;
        this.fragment = itemSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object unit = UnitValue.INSTANCE;
        ItemSelectionFragment itemSelectionFragment = this.fragment;
        switch (i) {
            case 0:
                // With no adapter the "item" extra is null; otherwise selectedCount is used as an
                // index into the adapter's items, so it must lie inside that list.
                ItemSelectionAdapter itemSelectionAdapter = itemSelectionFragment.adapter;
                ((Intent) obj).putExtra("item", itemSelectionAdapter != null ? (Item) itemSelectionAdapter.items.get(itemSelectionFragment.selectedCount) : null);
                ((Intent) obj).putExtra("business", itemSelectionFragment.business);
                itemSelectionFragment.launcher.launch((Intent) obj);
                return unit;
            case 1:
                Business business = (Business) obj;
                // Calling getClass on a null business throws NullPointerException before any
                // fragment state changes.
                business.getClass();
                itemSelectionFragment.business = business;
                // Each arriving business replaces any earlier adapter with one built from the
                // settings view model's value and that business's currency info.
                itemSelectionFragment.adapter = new ItemSelectionAdapter(itemSelectionFragment, (AmountFormatter) itemSelectionFragment.settingsViewModel.getValue(), itemSelectionFragment.business.getCurrencyInfo());
                ItemListBinding itemSelectionBinding = itemSelectionFragment.binding;
                if (itemSelectionBinding == null) {
                    // The binding must exist, that is the fragment's view must be created, or
                    // throwing null raises a NullPointerException.
                    throw null;
                }
                ((RecyclerView) itemSelectionBinding.recyclerView).setAdapter(itemSelectionFragment.adapter);
                ItemSaveViewModel listViewModel = itemSelectionFragment.getListViewModel();
                long businessId = itemSelectionFragment.business.getBusinessId();
                ObservableValue liveData = new ObservableValue();
                CoroutineLauncher.launch$default(ViewModelScopeKt.getViewModelScope(listViewModel), null, null, new ItemListLoader(liveData, listViewModel, businessId, null, 0), 3);
                // The loader writes into the value created just above, and the kind 2 observer,
                // bound to the view lifecycle owner, feeds each result to the adapter.
                liveData.observe(itemSelectionFragment.getViewLifecycleOwner(), new CallbackObserver(16, new ItemPickerCallback(itemSelectionFragment, 2)));
                return unit;
            case 2:
                List list = (List) obj;
                ItemSelectionAdapter listAdapter = itemSelectionFragment.adapter;
                if (listAdapter != null) {
                    list.getClass();
                    listAdapter.submitList(list);
                }
                // Runs even when there is no adapter, passing true for an empty list.
                itemSelectionFragment.updateSelectionState(list.isEmpty());
                return unit;
            default:
                // A zero or negative count skips the filtering but still finishes the action mode.
                if (((Integer) obj).intValue() > 0) {
                    ItemSelectionAdapter selectionAdapter = itemSelectionFragment.adapter;
                    if (selectionAdapter != null) {
                        // Keep only the items that are not selected.
                        ArrayList remainingItems = new ArrayList();
                        for (Object element : selectionAdapter.items) {
                            if (!((Item) element).isSelected()) {
                                remainingItems.add(element);
                            }
                        }
                        selectionAdapter.submitList(remainingItems);
                    }
                    ItemSelectionAdapter updatedAdapter = itemSelectionFragment.adapter;
                    // Reads the adapter again after filtering; a missing adapter reports false.
                    itemSelectionFragment.updateSelectionState(updatedAdapter != null && updatedAdapter.items.isEmpty());
                }
                ActionMode selectionActionMode = itemSelectionFragment.actionMode;
                if (selectionActionMode != null) {
                    selectionActionMode.finish();
                }
                return unit;
        }
    }
}
