/*
 * Binds click handling for one order row in the compact list style. Row taps and status button
 * taps both go to the adapter's onItemClick, and long presses go to onItemAction.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

/** One order row in the second (compact) list style; it behaves as {@link CardClickViewHolder}. */
public final class SecondOrderViewHolder extends RecyclerViewHolder {
    public final PurchaseOrderAdapter adapter;
    public final ActivityBinding binding;

    public SecondOrderViewHolder(PurchaseOrderAdapter adapter, ActivityBinding binding) {
        super((android.view.View) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // The position is read at click time, not at bind time, so it follows rows that have
        // moved. It is RecyclerView.NO_POSITION (-1) while a row is being removed.
        itemView.setOnClickListener(view -> adapter.onItemClick(view, getBindingAdapterPosition()));
        ((MaterialButton) binding.statusButton).setOnClickListener(view -> adapter.onItemClick(view, getBindingAdapterPosition()));
        // Returning true consumes the long press, so no ordinary click follows it.
        itemView.setOnLongClickListener(view -> {
            adapter.onItemAction(view, getBindingAdapterPosition());
            return true;
        });
    }
}
