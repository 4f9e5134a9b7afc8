package unnamed;

/**
 * One order row in the first list style: a tap opens the order (a tap on the status chip changes
 * the status), a long press offers the order's actions.
 */
public final class OrderViewHolder extends RecyclerViewHolder {
    public final PurchaseOrderAdapter adapter;
    public final PurchaseOrderBinding binding;

    public OrderViewHolder(PurchaseOrderAdapter adapter, PurchaseOrderBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(view -> adapter.onItemClick(view, getBindingAdapterPosition()));
        binding.statusButton.setOnClickListener(view -> adapter.onItemClick(view, getBindingAdapterPosition()));
        binding.root.setOnLongClickListener(view -> {
            adapter.onItemAction(view, getBindingAdapterPosition());
            return true;
        });
    }
}
