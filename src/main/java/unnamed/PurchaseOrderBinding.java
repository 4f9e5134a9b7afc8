/*
 * Holds the already-found views of one order row. It finds nothing itself, so whoever inflates the
 * layout passes each view in.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Views of one order row (layout layout_purchase_order). */
public final class PurchaseOrderBinding {
    public final MaterialCardView root;
    public final MaterialTextView deliveryInView;
    public final MaterialTextView orderDateView;
    public final MaterialTextView amountView;
    /**
     * The status is a MaterialButton, unlike the other text views of the row.
     */
    public final MaterialButton statusButton;
    public final MaterialTextView poNumberView;
    public final MaterialTextView vendorView;

    public PurchaseOrderBinding(MaterialCardView root, MaterialTextView deliveryInView, MaterialTextView orderDateView,
                                MaterialTextView amountView, MaterialButton statusButton, MaterialTextView poNumberView,
                                MaterialTextView vendorView) {
        this.root = root;
        this.deliveryInView = deliveryInView;
        this.orderDateView = orderDateView;
        this.amountView = amountView;
        this.statusButton = statusButton;
        this.poNumberView = poNumberView;
        this.vendorView = vendorView;
    }

    /**
     * Typed as View so callers can attach the row without knowing it is a card.
     */
    public final View getRoot() {
        return root;
    }
}
