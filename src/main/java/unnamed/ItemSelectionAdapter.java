/*
 * Shows Item rows in a RecyclerView and lets the user tick items when selection mode is on.
 * submitList loads the same elements into two lists: allItems keeps the full submitted set, while
 * items is what the row count, binding, counting and select-all read. Each row shows the item's
 * name, its formatted price and an optional description. selectionMode decides whether a row shows
 * a checkbox carrying the item's selected flag or a more button. getFilter hands this adapter to a
 * MultiFilter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemSelectionAdapter extends RecyclerAdapter implements Filterable {
    /**
     * Holds the last list given to submitList as a list separate from items, so later changes to
     * items leave it intact.
     */
    public final ArrayList allItems;
    public final ItemSelectionFragment listener;
    /**
     * When true, rows show their checkbox and hide the more button. Nothing in this class sets it,
     * so whoever flips it must also trigger a rebind for the rows to change.
     */
    public boolean selectionMode;
    public final CurrencyInfo currencyInfo;
    public final AmountFormatter formatter;
    /**
     * The rows currently displayed. Positions passed to onBindViewHolder index into this list, so
     * its size must match getItemCount.
     */
    public ArrayList items;

    public ItemSelectionAdapter(ItemSelectionFragment listener, AmountFormatter formatter, CurrencyInfo currencyInfo) {
        super();
        // Dereferences currencyInfo so that a null value fails here, at construction, rather than
        // later during binding.
        currencyInfo.getClass();
        this.listener = listener;
        this.formatter = formatter;
        this.currencyInfo = currencyInfo;
        this.items = new ArrayList();
        this.allItems = new ArrayList();
    }

    /** The Items tab this list belongs to. */
    public final ItemSelectionFragment getListener() {
        return this.listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Item item = (Item)this.items.get(position);
        ItemViewBinding binding = ((ItemViewHolder)holder).binding;
        binding.tvItemName.setText(item.getItemName());
        // Every price uses the formatter and currency fixed at construction, so a currency change
        // needs a new adapter.
        binding.tvPrice.setText(AmountFormatter.formatAmount(this.formatter, item.getItemPrice(), this.currencyInfo));
        ImageView btnMore = binding.btnMore;
        CheckBox cbSelect = binding.cbSelect;
        // Holders are recycled, so both branches must set the description's visibility. An empty
        // description uses GONE, so the view takes no space in the row.
        if(item.getItemDescription().length() > 0) {
            binding.tvDescription.setText(item.getItemDescription());
            binding.tvDescription.setVisibility(View.VISIBLE);
        }
        else {
            binding.tvDescription.setVisibility(View.GONE);
        }
        // In selection mode the more button becomes INVISIBLE, which keeps its space so the layout
        // does not shift. The checkbox shows the item's stored selected flag. Otherwise the two
        // views swap, and both are set each time because a recycled holder keeps its old state.
        if(this.selectionMode) {
            btnMore.setVisibility(View.INVISIBLE);
            cbSelect.setVisibility(View.VISIBLE);
            cbSelect.setChecked(item.isSelected());
            return;
        }
        cbSelect.setVisibility(View.INVISIBLE);
        btnMore.setVisibility(View.VISIBLE);
    }

    @Override
    public final Filter getFilter() {
        return new MultiFilter(this, 3);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because the RecyclerView attaches the row
        // itself.
        View view = FileNameHelper.inflate(parent, R.layout.layout_item, parent, false);
        // missingId always holds the ID being looked up, so the error names the first absent
        // child. For example, if btnMore is found but cbSelect is not, the message names cbSelect.
        int missingId = R.id.btnMore;
        ImageView btnMore = (ImageView)ViewFinder.findChildViewById(view, R.id.btnMore);
        if(btnMore != null) {
            missingId = R.id.cbSelect;
            CheckBox cbSelect = (CheckBox)ViewFinder.findChildViewById(view, R.id.cbSelect);
            if(cbSelect != null) {
                missingId = R.id.flOption;
                // flOption is only checked for presence and is not kept in the binding.
                if(((FrameLayout)ViewFinder.findChildViewById(view, R.id.flOption)) != null) {
                    missingId = R.id.tvDescription;
                    MaterialTextView tvDescription = (MaterialTextView)ViewFinder.findChildViewById(view, R.id.tvDescription);
                    if(tvDescription != null) {
                        missingId = R.id.tvItemName;
                        MaterialTextView tvItemName = (MaterialTextView)ViewFinder.findChildViewById(view, R.id.tvItemName);
                        if(tvItemName != null) {
                            missingId = R.id.tvPrice;
                            MaterialTextView tvPrice = (MaterialTextView)ViewFinder.findChildViewById(view, R.id.tvPrice);
                            if(tvPrice != null) {
                                return new ItemViewHolder(this, new ItemViewBinding(((MaterialCardView)view), btnMore, cbSelect, tvDescription, tvItemName, tvPrice));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        BindingErrors.throwNullPointer("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        return null;
    }

    public final void submitList(List newList) {
        // Fails on a null list before either list is cleared, so the existing rows stay intact.
        newList.getClass();
        // Both lists are cleared and refilled from the same input, so afterwards they hold the
        // same elements. notifyDataSetChanged then redraws every row.
        this.items.clear();
        this.allItems.clear();
        this.allItems.addAll(newList);
        this.items.addAll(newList);
        this.notifyDataSetChanged();
    }

    /**
     * Counts selected entries among the displayed items only. For example, 3 ticked out of 5 rows
     * returns 3.
     */
    public final int countSelected() {
        ArrayList items = this.items;
        int count = 0;
        // An empty list returns 0 at once. The overflow check below trips only if the count passes
        // Integer.MAX_VALUE and wraps negative.
        if(items != null && items.isEmpty()) {
            return 0;
        }
        Iterator iterator = items.iterator();
        while(iterator.hasNext()) {
            if(((Item)iterator.next()).isSelected() && ++count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return count;
    }

    /**
     * Sets the flag on every displayed item, then rebinds positions 0 to size-1, so every visible
     * checkbox picks up the new state.
     */
    public final void selectAll(boolean selected) {
        for(Object item: this.items) {
            ((Item)item).setSelected(selected);
        }
        int size = this.items.size();
        this.notifyItemRangeChanged(0, size);
    }
}
