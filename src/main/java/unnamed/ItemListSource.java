package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The item picker's list: name, description and price (in the business's currency) of each item.
 * Tapping an item hands its editor Intent (with the item as "item") to the item view model's
 * {@code items}, which the picker turns into the order line's editor. {@link #allItems} holds every
 * item, {@link #filteredItems} those the search ({@link MultiFilter} 7) lets through; {@link #items}
 * is the shown list, kept equal to filteredItems by {@link #refresh}.
 */
public final class ItemListSource extends RecyclerView.Adapter<ItemListSource.Holder> implements Filterable {
    public final SelectItemActivity activity;
    public final AmountFormatter formatter;
    public final CurrencyInfo currencyInfo;
    public final ArrayList allItems = new ArrayList();
    public ArrayList filteredItems = new ArrayList();
    public ArrayList items = filteredItems;

    public ItemListSource(SelectItemActivity activity, AmountFormatter formatter, CurrencyInfo currencyInfo) {
        this.activity = activity;
        this.formatter = formatter;
        this.currencyInfo = currencyInfo;
    }

    /** Shows items as the full list (no search applied). */
    public void submitList(List newItems) {
        allItems.clear();
        allItems.addAll(newItems);
        filteredItems = new ArrayList(newItems);
        refresh();
    }

    /** Redraws the list after {@link #filteredItems} changed. */
    public void refresh() {
        items = filteredItems;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new MultiFilter(this, 7);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Item item = (Item) filteredItems.get(position);
        holder.name.setText(item.getItemName());
        holder.price.setText(AmountFormatter.formatAmount(formatter, item.getItemPrice(), currencyInfo));
        holder.description.setText(item.getItemDescription());
        holder.description.setVisibility(item.getItemDescription().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Opens the editor of the item at position for the order line. */
    @SuppressWarnings("unchecked")
    public void open(int position) {
        Item item = (Item) filteredItems.get(position);
        Intent intent = new Intent(activity, CreateOrEditItemActivity.class);
        intent.putExtra("item", item);
        MutableLiveData events = ((ItemSaveViewModel) activity.itemViewModel.getValue()).items;
        events.setValue(intent);
    }

    /** One row of layout/layout_item.xml (its option slot stays empty here). */
    public final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView description;
        public final TextView price;

        Holder(View row) {
            super(row);
            name = row.findViewById(R.id.tvItemName);
            description = row.findViewById(R.id.tvDescription);
            price = row.findViewById(R.id.tvPrice);
            row.findViewById(R.id.flOption).setVisibility(View.GONE);
            row.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    open(position);
                }
            });
        }
    }
}
