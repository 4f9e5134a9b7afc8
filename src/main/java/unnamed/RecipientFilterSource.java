package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.client.SelectClientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.SelectRecipientActivity;
import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a picker screen: the ship-to recipients of SelectRecipientActivity, the vendors of
 * SelectVendorActivity or the bill-to clients of SelectClientActivity. Tapping a row returns that
 * entry to the order screen ("recipient", "vendor" or "client" with RESULT_OK); the row's edit
 * button opens the entry's editor. The entry the order already has is marked. {@link #all} holds
 * every entry and {@link #filtered} the ones the search ({@link MultiFilter} 8, 9 or 6) lets
 * through; the other list names are the same lists, kept in step
 * by {@link #refresh}.
 */
public class RecipientFilterSource extends RecyclerView.Adapter<RecipientFilterSource.Holder> implements Filterable {
    public final Activity activity;
    public ArrayList all = new ArrayList();
    public ArrayList allItems = all;
    public ArrayList filtered = new ArrayList();
    public ArrayList filteredItems = filtered;
    public ArrayList items = filtered;
    public ArrayList vendors = filtered;
    public Vendor selectedVendor;
    public Recipient selectedRecipient;
    public Client selectedClient;

    public RecipientFilterSource(SelectRecipientActivity activity) {
        this.activity = activity;
        this.selectedRecipient = activity.selectedRecipient;
    }

    public RecipientFilterSource(SelectVendorActivity activity) {
        this.activity = activity;
        this.selectedVendor = activity.selectedVendor;
    }

    public RecipientFilterSource(SelectClientActivity activity) {
        this.activity = activity;
        this.selectedClient = activity.selectedClient;
    }

    /** Shows entries as the full list (no search applied). */
    public final void submitList(List entries) {
        all.clear();
        all.addAll(entries);
        filtered = new ArrayList(entries);
        refresh();
    }

    /** Redraws the list after {@link #filtered} changed. */
    public final void refresh() {
        allItems = all;
        filteredItems = filtered;
        items = filtered;
        vendors = filtered;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new MultiFilter(this, activity instanceof SelectVendorActivity ? 9 : activity instanceof SelectClientActivity ? 6 : 8);
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_picker_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object entry = filtered.get(position);
        String title;
        StringBuilder details = new StringBuilder();
        boolean chosen;
        if (entry instanceof Vendor) {
            Vendor vendor = (Vendor) entry;
            title = vendor.getVendorName();
            append(details, vendor.getVendorEmail());
            append(details, vendor.getVendorPhone());
            append(details, vendor.getVendorAddressL1());
            chosen = selectedVendor != null && selectedVendor.getVendorId() == vendor.getVendorId();
        } else if (entry instanceof Client) {
            Client client = (Client) entry;
            title = client.getClientName();
            append(details, client.getClientEmail());
            append(details, client.getClientPhone());
            append(details, client.getClientAddressL1());
            chosen = selectedClient != null && selectedClient.getClientId() == client.getClientId();
        } else {
            Recipient recipient = (Recipient) entry;
            title = recipient.getRecipientName();
            append(details, recipient.getRecipientEmail());
            append(details, recipient.getRecipientPhone());
            append(details, recipient.getRecipientAddressL1());
            chosen = selectedRecipient != null && selectedRecipient.getRecipientId() == recipient.getRecipientId();
        }
        holder.title.setText(title);
        holder.details.setText(details);
        holder.details.setVisibility(details.length() > 0 ? View.VISIBLE : View.GONE);
        holder.chosen.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
    }

    private static void append(StringBuilder details, String part) {
        if (part != null && !part.trim().isEmpty()) {
            if (details.length() > 0) {
                details.append('\n');
            }
            details.append(part.trim());
        }
    }

    /** Returns the entry at position to the order screen. */
    public final void choose(int position) {
        Object entry = filtered.get(position);
        Intent result = new Intent();
        if (entry instanceof Vendor) {
            result.putExtra("vendor", (Vendor) entry);
        } else if (entry instanceof Client) {
            result.putExtra("client", (Client) entry);
        } else {
            result.putExtra("recipient", (Recipient) entry);
        }
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /** Opens the editor of the entry at position (its result comes back to the picker's launcher). */
    public final void edit(int position) {
        Object entry = filtered.get(position);
        if (activity instanceof SelectVendorActivity) {
            ((VendorViewModel) ((SelectVendorActivity) activity).vendorViewModel.getValue()).openVendorEditor((Vendor) entry);
        } else if (activity instanceof SelectClientActivity) {
            ((SelectClientActivity) activity).getViewModel().openClientEditor((Client) entry);
        } else {
            ((RecipientViewModel) ((SelectRecipientActivity) activity).recipientViewModel$delegate.getValue())
                    .editRecipient((Recipient) entry);
        }
    }

    /** One row: name, contact details, the "already chosen" mark and the edit button. */
    public final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView details;
        public final ImageView chosen;
        public final ImageView editButton;

        Holder(View row) {
            super(row);
            title = row.findViewById(R.id.tvTitle);
            details = row.findViewById(R.id.tvDetails);
            chosen = row.findViewById(R.id.ivChosen);
            editButton = row.findViewById(R.id.btnEdit);
            row.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    choose(position);
                }
            });
            editButton.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    edit(position);
                }
            });
        }
    }
}
