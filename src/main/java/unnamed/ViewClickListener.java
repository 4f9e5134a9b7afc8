/*
 * Opens an edit/delete popup for a list row when its button is clicked. Each constructor fills
 * either the Items tab's adapter or the Vendors tab's source and leaves the other null. onClick
 * uses the vendor menu kind when vendors is set, and otherwise kind 1 with the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * The "more" button of a row of the Items tab (kind 4): opens the row's edit/delete menu
 * (menu_edit_delete), whose choice goes to the list's menu handler (MenuActionListener 1) with the
 * row's position.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemSelectionAdapter adapter;
    public final RecyclerViewHolder holder;

    public ViewClickListener(int kind, ItemSelectionAdapter adapter, RecyclerViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.vendors = null;
    }

    /** Kind 9: the "more" button of a Vendors tab row (MenuActionListener's vendor case). */
    public final VendorListSource vendors;

    public ViewClickListener(int kind, VendorListSource vendors, RecyclerViewHolder holder) {
        this.kind = kind;
        this.adapter = null;
        this.holder = holder;
        this.vendors = vendors;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // A negative position means the row is no longer bound to the adapter, for example while
        // it is being removed, so no menu opens.
        if (position < 0) {
            return;
        }
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.inflate(R.menu.menu_edit_delete);
        MenuActionListener onChoice = vendors != null
                ? new MenuActionListener(position, VendorListSource.VENDOR_MENU, vendors)
                : new MenuActionListener(position, 1, adapter);
        menu.setOnMenuItemClickListener(item -> {
            onChoice.invoke(item);
            // Returning true tells the popup that the click was handled.
            return true;
        });
        menu.show();
    }
}
