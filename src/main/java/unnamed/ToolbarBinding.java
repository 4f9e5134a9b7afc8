/*
 * Serves as two unrelated objects told apart by kind: a view binding whose five toolbar fields all
 * point at the same MaterialToolbar, and an ActionMode callback for list selection. As a callback
 * it handles kind 5 (the items tab) and kind 29 (the Vendors tab). onCreateActionMode inflates the
 * shared selection menu, onActionItemClicked routes to the tab's select-all or delete flow, and
 * onDestroyActionMode clears the fragment's actionMode and takes the adapter out of selection
 * mode. target holds the toolbar or the fragment, and every cast of it relies on kind matching
 * what was passed in.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

/**
 * Merged on kind. Kind 28: the binding of a screen's toolbar (a MaterialToolbar with id
 * includeToolbar in the screen's layout); root, toolbar, o, view and rootView are that toolbar. Kind 5: the
 * selection action mode of the items tab ({@link ItemSelectionFragment}): select all, delete the
 * selected items after a confirmation, and leaving the mode ends the selection.
 */
public final class ToolbarBinding implements ActionModeCallback {
    public final int kind;
    public final Object target;
    public final MaterialToolbar root;
    public final MaterialToolbar toolbar;
    public final MaterialToolbar o;
    public final MaterialToolbar view;
    public final MaterialToolbar rootView;

    public ToolbarBinding(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        // For the callback kinds the target is a fragment, so these fields stay null; only a
        // toolbar target fills them.
        MaterialToolbar bar = target instanceof MaterialToolbar ? (MaterialToolbar) target : null;
        this.root = bar;
        this.toolbar = bar;
        this.o = bar;
        this.view = bar;
        this.rootView = bar;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Both tabs inflate the same menu, so the click handlers tell them apart by kind rather
        // than by menu item.
        mode.getMenuInflater().inflate(R.menu.menu_selection, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells ActionMode the menu was not changed, so it is not refreshed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        // Kind 29 is checked first and handled separately; any kind other than 5 and 29, including
        // the toolbar binding, leaves the click unhandled.
        if (this.kind == 29) {
            return onVendorActionItemClicked(mode, item);
        }
        if (this.kind != 5) {
            return false;
        }
        final ItemSelectionFragment fragment = (ItemSelectionFragment) this.target;
        final ItemSelectionAdapter adapter = fragment.adapter;
        // With no adapter there is nothing to select or delete, and the click is reported as
        // unhandled.
        if (adapter == null) {
            return false;
        }
        int itemId = item.getItemId();
        if (itemId == R.id.action_select_all) {
            adapter.selectAll(true);
            // The title is rebuilt from the count after selecting all, so 12 listed items give a
            // title built from 12.
            fragment.updateSelectionTitle(adapter.countSelected());
            return true;
        }
        if (itemId == R.id.action_delete_selected) {
            // The list is collected before the dialog opens, so the items deleted are those
            // selected at the time of the tap.
            final ArrayList<Item> selected = new ArrayList<>();
            for (Object each : adapter.items) {
                if (((Item) each).isSelected()) {
                    selected.add((Item) each);
                }
            }
            // With nothing selected, the tap is consumed without a dialog and the mode stays open.
            if (selected.isEmpty()) {
                return true;
            }
            new MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.text_delete_selected_title)
                    .setMessage(fragment.getString(R.string.text_delete_selected_items_msg, selected.size()))
                    .setPositiveButton(R.string.text_delete, (dialog, which) -> {
                        // deleteItems returns a result that is observed with the fragment's view
                        // lifecycle owner; the ItemPickerCallback built here reacts once it
                        // arrives.
                        ObservableValue done = fragment.getListViewModel().deleteItems(selected);
                        done.observe(fragment.getViewLifecycleOwner(), new ObserverAdapter(5, new ItemPickerCallback(fragment, 3)));
                    })
                    .setNegativeButton(R.string.text_cancel, null)
                    .show();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (this.kind == 29) {
            // Kind 29: the Vendors tab leaves selection mode with nothing selected.
            VendorListFragment vendorFragment = (VendorListFragment) this.target;
            // Clearing the fragment's reference marks that no selection mode is open any more.
            vendorFragment.actionMode = null;
            VendorListSource vendors = vendorFragment.adapter;
            if (vendors != null) {
                // selectionMode is turned off before the refresh, so the rows redraw outside
                // selection mode.
                vendors.selectionMode = false;
                vendors.refreshSelection(false);
            }
            return;
        }
        if (this.kind != 5) {
            return;
        }
        ItemSelectionFragment fragment = (ItemSelectionFragment) this.target;
        fragment.actionMode = null;
        ItemSelectionAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.selectionMode = false;
            // Deselecting every item here covers every way the mode ends, including the back
            // button, since onDestroyActionMode runs each time.
            adapter.selectAll(false);
        }
    }

    /**
     * Kind 29, the Vendors tab's selection mode ({@link VendorListFragment}): select all shown
     * vendors, or delete the selected ones after a confirmation; the tab then reloads its list.
     */
    private boolean onVendorActionItemClicked(final ActionMode mode, MenuItem item) {
        // This follows the same flow as kind 5, but the vendor adapter supplies the selected list
        // itself and the message uses a plural resource keyed on the count.
        final VendorListFragment fragment = (VendorListFragment) this.target;
        final VendorListSource vendors = fragment.adapter;
        if (vendors == null) {
            return false;
        }
        int itemId = item.getItemId();
        if (itemId == R.id.action_select_all) {
            vendors.selectAll(true);
            fragment.updateSelectionTitle(vendors.getSelectedCount());
            return true;
        }
        if (itemId == R.id.action_delete_selected) {
            final java.util.List<com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor> selected = vendors.selectedVendors();
            if (selected.isEmpty()) {
                return true;
            }
            new MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.text_delete_selected_title)
                    .setMessage(fragment.getResources().getQuantityString(R.plurals.text_delete_selected_vendors_msg,
                            selected.size(), selected.size()))
                    .setPositiveButton(R.string.text_delete, (dialog, which) ->
                            VendorDeletion.delete(fragment.getVendorViewModel(), selected).observe(
                                    fragment.getViewLifecycleOwner(), new ObserverAdapter(29, (ActionFunction) value -> {
                                        // Finishing the mode first runs onDestroyActionMode, which
                                        // clears the selection; then the tab reloads its list.
                                        mode.finish();
                                        fragment.onDataChanged();
                                        return kotlin.Unit.INSTANCE;
                                    })))
                    .setNegativeButton(R.string.text_cancel, null)
                    .show();
            return true;
        }
        return false;
    }
}
