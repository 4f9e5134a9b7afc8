/*
 * Lets the order form's item lines be reordered by a vertical drag and removed by a horizontal
 * swipe. It keeps two lists in step: the purchase order's own item list and the adapter's items
 * list. Each change is applied to both lists at the same index before the adapter is notified, so
 * the rows on screen and the stored order match position for position.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;

import java.util.Collections;
import java.util.List;

/**
 * Rules for the order form's item lines: a line dragged up or down (by its handle) moves in both
 * the order and the list; a line swiped left or right leaves the order, and the totals and the
 * item count are worked out again.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final CreatePurchaseOrderActivity activity;

    public SwipeCallback(CreatePurchaseOrderActivity activity) {
        // The first mask holds the drag directions and the second the swipe directions, so a swipe
        // either way removes the line.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Lines are dragged by their handle (OrderItemsAdapter starts the drag).
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // A binding-adapter position is -1 while a holder is being laid out or removed, and the
        // guard below drops a move for such a holder.
        int fromPosition = from.getBindingAdapterPosition();
        int toPosition = to.getBindingAdapterPosition();
        OrderItemsAdapter adapter = activity.adapterOrderItems;
        List<Item> orderItems = activity.purchaseOrder.getItems();
        if (adapter == null || fromPosition < 0 || toPosition < 0 || fromPosition >= orderItems.size() || toPosition >= orderItems.size()) {
            return false;
        }
        // Both lists are swapped at the same indices. If only one list were swapped, the row shown
        // at a position and the stored item there would differ.
        Collections.swap(orderItems, fromPosition, toPosition);
        Collections.swap(adapter.items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        OrderItemsAdapter adapter = activity.adapterOrderItems;
        List<Item> orderItems = activity.purchaseOrder.getItems();
        if (adapter == null || position < 0 || position >= orderItems.size()) {
            return;
        }
        // The line leaves the order list first and then the adapter list, at the same index. The
        // totals and the count are recomputed only after both lists have shrunk.
        orderItems.remove(position);
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        activity.calculateSubTotal();
        activity.bindItemCount();
    }
}
