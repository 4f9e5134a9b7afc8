/*
 * Holds one card row and forwards its taps to the adapter. A tap on the card or on its status
 * button calls onItemClick with the tapped view and the holder's position, while a long press on
 * the card calls onItemAction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardClickViewHolder extends RecyclerViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public final PurchaseOrderBinding binding;
    public final PurchaseOrderAdapter listener;

    public CardClickViewHolder(PurchaseOrderAdapter adapter, PurchaseOrderBinding cardBinding) {
        super((MaterialCardView) cardBinding.root);
        this.listener = adapter;
        View view = (MaterialCardView) cardBinding.root;
        this.binding = cardBinding;
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        ((MaterialButton) cardBinding.statusButton).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        this.listener.onItemClick(v, getPosition());
    }

    @Override
    public final boolean onLongClick(View v) {
        this.listener.onItemAction(v, getPosition());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
