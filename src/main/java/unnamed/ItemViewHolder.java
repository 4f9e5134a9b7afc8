/*
 * Routes taps on one row of an item list according to whether its adapter is in selection mode.
 * Outside that mode a tap stores the row's adapter position on the owning fragment and raises the
 * click flag on the fragment's list view model. A long tap starts an action mode and switches
 * selection mode on. While the mode is on, taps toggle the row's selected flag and refresh the
 * fragment's title with the selected count. State is shared through the adapter's selectionMode
 * flag and the fragment's adapter, actionMode and selectedCount fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;

public final class ItemViewHolder extends RecyclerViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ItemViewBinding binding;
    public final ItemSelectionAdapter owner;

    public ItemViewHolder(ItemSelectionAdapter itemSelectionAdapter, ItemViewBinding itemViewBinding) {
        super(itemViewBinding.root);
        this.owner = itemSelectionAdapter;
        this.binding = itemViewBinding;
        itemViewBinding.root.setOnClickListener(this);
        itemViewBinding.root.setLongClickable(true);
        itemViewBinding.root.setOnLongClickListener(this);
        // The action button is wired separately, with a listener that holds both the adapter and
        // this holder.
        itemViewBinding.actionButton.setOnClickListener(new ViewClickListener(4, itemSelectionAdapter, this));
    }

    @Override
    public final void onClick(View view) {
        ItemSelectionAdapter itemSelectionAdapter = this.owner;
        boolean inSelectionMode = itemSelectionAdapter.selectionMode;
        ItemSelectionFragment itemSelectionFragment = itemSelectionAdapter.listener;
        if (inSelectionMode) {
            int position = getAdapterPosition();
            ItemSelectionAdapter itemSelectionAdapter2 = itemSelectionFragment.adapter;
            // The toggle goes through the fragment's adapter and only happens while that adapter
            // is also in selection mode; e.g. an unselected row at position 3 becomes selected,
            // row 3 is redrawn, and the title shows the new count, or 0 if the adapter is gone.
            if (itemSelectionAdapter2 != null && itemSelectionAdapter2.selectionMode) {
                ((Item) itemSelectionAdapter2.items.get(position)).setSelected(!((Item) itemSelectionAdapter2.items.get(position)).isSelected());
                itemSelectionAdapter2.notifyItemChanged(position);
                ItemSelectionAdapter itemSelectionAdapter3 = itemSelectionFragment.adapter;
                itemSelectionFragment.updateSelectionTitle(itemSelectionAdapter3 != null ? itemSelectionAdapter3.countSelected() : 0);
                return;
            }
            return;
        }
        // The position is stored before the view-model flag is raised.
        itemSelectionFragment.selectedCount = getAdapterPosition();
        itemSelectionFragment.getListViewModel().setItemClicked(true);
    }

    @Override
    public final boolean onLongClick(View v) {
        ItemSelectionAdapter itemSelectionAdapter = this.owner;
        if (!itemSelectionAdapter.selectionMode) {
            ItemSelectionFragment itemSelectionFragment = itemSelectionAdapter.listener;
            AppCompatActivity actionModeProvider = (AppCompatActivity) itemSelectionFragment.getActivity();
            ActionMode actionMode = null;
            // With no hosting activity no action mode starts and actionMode is set to null, but
            // the title update and the switch to selection mode below still run.
            if (actionModeProvider != null) {
                ActionModeCallback actionModeCallback = itemSelectionFragment.actionModeCallback;
                actionMode = actionModeProvider.getDelegate().startSupportActionMode(actionModeCallback);
            }
            itemSelectionFragment.actionMode = actionMode;
            itemSelectionFragment.updateSelectionTitle(0);
            ItemSelectionAdapter itemSelectionAdapter2 = itemSelectionFragment.adapter;
            if (itemSelectionAdapter2 != null) {
                itemSelectionAdapter2.selectionMode = true;
                itemSelectionAdapter2.selectAll(false);
            }
            // Returning true consumes the long press in both branches, so Android does not also
            // deliver a click for it.
            return true;
        }
        return true;
    }
}
