/*
 * Item click handler whose behaviour depends on kind and on the object in owner. Kind 0 forwards
 * the click to a PopupDialog's list and dismisses the dialog. Kind 1 writes the chosen item's text
 * into a MaterialAutoCompleteTextView, passes the click on to that view's own listener and closes
 * its drop-down. Any other kind hands the position to a SearchView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;

    public ItemClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        Object obj = this.owner;
        switch (i2) {
            case 0:
                PopupDialog popupDialog = (PopupDialog) obj;
                AdapterView adapterView2 = popupDialog.listView;
                // The list selection is set first, and performItemClick runs only when the list
                // has its own listener; the dialog is dismissed either way.
                adapterView2.setSelection(i);
                if (adapterView2.getOnItemClickListener() != null) {
                    adapterView2.performItemClick(view, i, popupDialog.adapter.getItemId(i));
                }
                popupDialog.dismiss();
                return;
            case 1:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) obj;
                DropDownPopup dropDownPopup = materialAutoCompleteTextView.r;
                // A negative position means the selection comes from the popup list
                Object item = i < 0
                        ? (dropDownPopup.popupWindow.isShowing() ? dropDownPopup.listView.getSelectedItem() : null)
                        : materialAutoCompleteTextView.getAdapter().getItem(i);
                // The false argument to setText keeps the text change from starting a new filter
                // pass.
                materialAutoCompleteTextView.setText(MaterialAutoCompleteTextView.a(materialAutoCompleteTextView, item), false);
                AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // With no view or a negative position, the view, position and id come from the
                    // popup list's selection while it is showing, else null, -1 and
                    // Long.MIN_VALUE.
                    if (view == null || i < 0) {
                        if (dropDownPopup.popupWindow.isShowing()) {
                            view = dropDownPopup.listView.getSelectedView();
                        } else {
                            view = null;
                        }
                        i = dropDownPopup.popupWindow.isShowing() ? dropDownPopup.listView.getSelectedItemPosition() : -1;
                        j = dropDownPopup.popupWindow.isShowing() ? dropDownPopup.listView.getSelectedItemId() : Long.MIN_VALUE;
                    }
                    // The listener gets the popup's list view as its parent, not the adapterView
                    // this method received.
                    onItemClickListener.onItemClick(dropDownPopup.listView, view, i, j);
                }
                dropDownPopup.dismiss();
                return;
            default:
                ((SearchView) obj).m(i);
                return;
        }
    }
}
