/*
 * Binds the Item entries in items to item_order_line rows, formatting price and amount with
 * formatter in currencyInfo. The adapter only reads items; other code changes it and must then
 * notify, through d() or observable, for the rows to match. Taps and drags are not handled here: a
 * tap stores the row's position in activity.itemCounter and posts an edit intent to the order view
 * model's state, and pressing the handle passes the holder to touchHelper to start a drag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;

/**
 * The item lines of the purchase order form. A tap opens the line for editing (its position goes
 * to the form's itemCounter); the handle drags a line to another place and a swipe removes it
 * (see {@link SwipeCallback}). Amounts are shown in the order's currency.
 */
public final class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ItemHolder> {
    public final CreatePurchaseOrderActivity activity;
    public final TouchHelper touchHelper;
    public final AmountFormatter formatter;
    /**
     * Not final: it can be replaced, after which d() redraws every row in the new currency.
     */
    public CurrencyInfo currencyInfo;
    /**
     * Changed in place by other code; bound rows show stale data until a notify call follows the
     * change.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    /** The adapter itself, under the name the result handler announces inserts through. */
    public final OrderItemsAdapter observable = this;

    public OrderItemsAdapter(CreatePurchaseOrderActivity activity, TouchHelper touchHelper, AmountFormatter formatter, CurrencyInfo currencyInfo) {
        this.activity = activity;
        this.touchHelper = touchHelper;
        this.formatter = formatter;
        this.currencyInfo = currencyInfo;
    }

    /** Redraws every line (after the list or the currency changed). */
    @SuppressLint("NotifyDataSetChanged")
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_line, parent, false);
        return new ItemHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Item item = items.get(position);
        holder.name.setText(item.getItemNameWithPkgInfo(activity));
        // Quantity, a multiplication sign and the unit price: quantity 3 at price 4 reads "3 × "
        // followed by 4 formatted in the currency.
        holder.quantity.setText(item.getQuantity() + " \u00d7 " + AmountFormatter.formatAmount(formatter, item.getItemPrice(), currencyInfo));
        holder.amount.setText(AmountFormatter.formatAmount(formatter, item.getItemAmount(), currencyInfo));
        String description = item.getItemDescription();
        holder.description.setText(description);
        // An empty description is set to GONE, so the row collapses instead of leaving a blank
        // line.
        holder.description.setVisibility(description.length() > 0 ? View.VISIBLE : View.GONE);
        // The position is read when the tap happens, not captured at bind time, because drags and
        // removals move rows without rebinding them.
        holder.itemView.setOnClickListener(view -> openForEdit(holder.getBindingAdapterPosition()));
        // A drag starts as soon as the handle is pressed, with no long press; returning false
        // leaves the event to the other listeners.
        holder.dragHandle.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchHelper.startDrag(holder);
            }
            return false;
        });
    }

    /** Opens the item screen on the line at position, to edit or delete it. */
    public final void openForEdit(int position) {
        // NO_POSITION comes back when the row has been removed or adapter changes are still
        // pending; such a tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The index is left on the activity; the intent carries only the edit flag, not which line
        // it is for.
        activity.itemCounter = position;
        Intent intent = new Intent(activity, CreateOrEditItemActivity.class);
        intent.putExtra("intent_for_edit", true);
        // The intent is not started here: setting it as the state's value hands it to whatever
        // observes that state.
        activity.getOrderViewModel().state.setValue(intent);
    }

    /** One item line. */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView quantity;
        public final TextView amount;
        public final TextView description;
        public final ImageView dragHandle;

        public ItemHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tvItemName);
            this.quantity = view.findViewById(R.id.tvItemQuantity);
            this.amount = view.findViewById(R.id.tvItemAmount);
            this.description = view.findViewById(R.id.tvItemDescription);
            this.dragHandle = view.findViewById(R.id.ivDragItem);
        }
    }
}
