/*
 * Holds the views of one list row so adapters need no findViewById. The constructor receives the
 * views once and stores each under its item-row name, and again under vendor-row names for a
 * vendor adapter. All fields are final and point at the same view objects.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of one row of layout/layout_item.xml in the Items tab (ItemSelectionAdapter): the card,
 * its "more" button (also reachable as {@link #actionButton}), the selection check box and the
 * texts.
 */
public final class ItemViewBinding {
    public final MaterialCardView root;
    public final ImageView btnMore, actionButton;
    public final CheckBox cbSelect;
    public final MaterialTextView tvDescription;
    public final MaterialTextView tvItemName;
    public final MaterialTextView tvPrice;

    public ItemViewBinding(MaterialCardView root, ImageView btnMore, CheckBox cbSelect, MaterialTextView tvDescription,
            MaterialTextView tvItemName, MaterialTextView tvPrice) {
        this.root = root;
        this.btnMore = this.actionButton = btnMore;
        this.cbSelect = cbSelect;
        this.tvDescription = tvDescription;
        this.tvItemName = tvItemName;
        this.tvPrice = tvPrice;
        // A vendor row (layout_vendor, VendorAdapter) passes its texts in the same places.
        this.actionView = btnMore;
        // Because these alias the item views, writing tvVendorName changes the view passed as
        // tvPrice, and tvPhone changes the one passed as tvItemName.
        this.tvInfo = tvDescription;
        this.tvPhone = tvItemName;
        this.tvVendorName = tvPrice;
    }

    /** The names of a vendor row (layout_vendor): the "more" button, detail, contact and name texts. */
    public final ImageView actionView;
    public final MaterialTextView tvInfo, tvPhone, tvVendorName;

    /**
     * Returns the card that holds the other views.
     */
    public MaterialCardView getRoot() {
        return root;
    }
}
