package unnamed;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity;

import java.util.List;

/**
 * Callbacks of the Items tab, by kind. 0 gets the loaded items and shows them (or the empty
 * panel). 1 gets the current business: the list is rebuilt in its currency and its items are
 * loaded into the view model's {@code itemsData} (which kind 0 observes); a tap on an item or its
 * "edit" (the view model's itemClicked / editRequested, with the position in selectedCount) opens
 * the item editor through kind 2. 2 opens the editor for the item at selectedCount.
 */
public final class ItemSelectionCallback implements Callback {
    public final ItemSelectionFragment fragment;
    public final int kind;

    public ItemSelectionCallback(ItemSelectionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ItemSelectionFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                List items = (List) value;
                ItemSelectionAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.submitList(items);
                }
                fragment.updateSelectionState(items.isEmpty());
                break;
            }
            case 1: {
                Business business = (Business) value;
                if (business == null) {
                    break;
                }
                boolean first = fragment.adapter == null;
                fragment.business = business;
                fragment.adapter = new ItemSelectionAdapter(fragment, (AmountFormatter) fragment.settingsViewModel.getValue(),
                        business.getCurrencyInfo());
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                ItemSaveViewModel viewModel = fragment.getListViewModel();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                        new ItemLoader((androidx.lifecycle.MutableLiveData) viewModel.itemsData, viewModel, business.getBusinessId(), null, 0), 3);
                if (first) {
                    LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    ObserverAdapter open = new ObserverAdapter(16, (Callback) clicked -> {
                        if (Boolean.TRUE.equals(clicked)) {
                            new ItemSelectionCallback(fragment, 2).invoke(null);
                        }
                        return kotlin.Unit.INSTANCE;
                    });
                    viewModel.itemClicked.observe(owner, open);
                    viewModel.editRequested.observe(owner, new ObserverAdapter(16, (Callback) clicked -> {
                        if (Boolean.TRUE.equals(clicked)) {
                            new ItemSelectionCallback(fragment, 2).invoke(null);
                        }
                        return kotlin.Unit.INSTANCE;
                    }));
                }
                break;
            }
            default: {
                ItemSelectionAdapter adapter = fragment.adapter;
                int position = fragment.selectedCount;
                if (adapter == null || position < 0 || position >= adapter.items.size()) {
                    break;
                }
                Intent intent = new Intent(fragment.requireContext(), CreateOrEditItemActivity.class);
                intent.putExtra("item", (Item) adapter.items.get(position));
                intent.putExtra("business", fragment.business);
                fragment.launcher.launch(intent);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
