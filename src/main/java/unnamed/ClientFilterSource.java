/*
 * Adapter and search filter in one object. all keeps the full list, filtered is what the filter
 * produces, and items is what the rows show. A search goes through MultiFilter and becomes visible
 * once refresh points items at the new filtered list. Each row's options button opens an edit and
 * delete menu. The chosen item goes to MenuActionListener with the row's position at click time
 * and the kind matching the entry type.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;

/**
 * The searchable list of a business's ship-to recipients (RecipientActivity) or clients: all holds
 * every entry, filtered (after refresh also items) the ones matching the search; each row shows the
 * name and address and has an options button (edit, delete) handled by the screen's
 * MenuActionListener. Rows use layout item_saved_entry.
 */
public final class ClientFilterSource extends RecyclerView.Adapter<TaxListAdapter.Holder> implements Filterable {
    /** MenuActionListener kind of a recipient row's options. */
    public static final int RECIPIENT_MENU = 9;

    public final Activity activity;
    public final ArrayList<Object> all = new ArrayList<>();
    /**
     * Public and not final, so the filter can replace the whole list.
     */
    public ArrayList filtered = new ArrayList<>();
    /** The shown entries. */
    public ArrayList items = this.filtered;

    public ClientFilterSource(Activity activity) {
        this.activity = activity;
    }

    /** Shows filtered. */
    public final void refresh() {
        // Re-points items at the current filtered list, then redraws every row, since the filter
        // gives no finer change details.
        this.items = this.filtered;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new MultiFilter: kind 5 on the recipient screen and kind 0 anywhere
        // else.
        return new MultiFilter(this, this.activity instanceof com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity ? 5 : 0);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public TaxListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_entry, parent, false);
        return new TaxListAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final TaxListAdapter.Holder holder, int position) {
        // Any entry that is not a Recipient is cast to Client, so an entry of another type throws
        // ClassCastException.
        Object entry = this.items.get(position);
        String name;
        String detail;
        if (entry instanceof Recipient) {
            Recipient recipient = (Recipient) entry;
            name = recipient.getRecipientName();
            detail = joinLines(recipient.getRecipientAddressL1(), recipient.getRecipientAddressL2(), recipient.getRecipientPhone());
        } else {
            Client client = (Client) entry;
            name = client.getClientName();
            // A client row shows email and phone. The third part is empty, so joinLines skips it.
            detail = joinLines(client.getClientEmail(), client.getClientPhone(), "");
        }
        holder.title.setText(name);
        holder.detail.setText(detail);
        // The detail line is hidden when every part was null or blank.
        holder.detail.setVisibility(detail.isEmpty() ? View.GONE : View.VISIBLE);
        // The select and signature views belong to the shared holder layout and are hidden in this
        // list.
        holder.select.setVisibility(View.GONE);
        holder.signature.setVisibility(View.GONE);
        holder.more.setVisibility(View.VISIBLE);
        // MenuActionListener 9 acts on a recipient row (RecipientActivity), 0 on a client row (ClientActivity).
        final int menuKind = entry instanceof Recipient ? RECIPIENT_MENU : 0;
        holder.more.setOnClickListener(v -> {
            // The position is read when the button is clicked, not when the row is bound, because
            // rows may have moved since binding. NO_POSITION means the row is being removed, and
            // the click is ignored.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            android.widget.PopupMenu popup = new android.widget.PopupMenu(v.getContext(), v);
            popup.inflate(R.menu.menu_edit_delete);
            popup.setOnMenuItemClickListener((MenuItem item) -> {
                new MenuActionListener(at, menuKind, ClientFilterSource.this).invoke(item);
                return true;
            });
            popup.show();
        });
    }

    /**
     * Trims each part, skips null or blank ones and joins the rest with newlines. For example, " a
     * ", null, "b" gives "a" and "b" on two lines.
     */
    private static String joinLines(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{first, second, third}) {
            if (part != null && !part.trim().isEmpty()) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(part.trim());
            }
        }
        return builder.toString();
    }
}
