/*
 * Rows come from the adapter's own attachments list, but a removal edits the activity's purchase
 * order list and then calls the activity's refreshAttachments. Nothing in this class changes its
 * own list, so the rows change only when that list is refilled and d() redraws them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

/** The attached files of the purchase order form, each with a button that removes it. */
public final class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.AttachmentHolder> {
    public final CreatePurchaseOrderActivity activity;
    public final ArrayList<Attachment> attachments = new ArrayList<>();

    public AttachmentsAdapter(CreatePurchaseOrderActivity activity) {
        this.activity = activity;
    }

    /** Redraws every row. */
    @SuppressLint("NotifyDataSetChanged")
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public AttachmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_attachment, parent, false);
        return new AttachmentHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachmentHolder holder, int position) {
        holder.name.setText(attachments.get(position).getFileName());
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved since binding still removes its own entry. It is NO_POSITION (-1) while the row is
        // being removed or laid out, and remove rejects that value.
        holder.remove.setOnClickListener(view -> remove(holder.getBindingAdapterPosition()));
    }

    /** Takes the attachment at position off the order. */
    public final void remove(int position) {
        List<Attachment> orderAttachments = activity.purchaseOrder.getAttachments();
        // Bounds are checked against the order's list, which is the one being edited, not against
        // the adapter's list. For example, position 3 with two attachments, or -1, leaves
        // everything unchanged and skips the refresh.
        if (orderAttachments == null || position < 0 || position >= orderAttachments.size()) {
            return;
        }
        orderAttachments.remove(position);
        activity.refreshAttachments();
    }

    /** One attachment row. */
    public static final class AttachmentHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView remove;

        public AttachmentHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tvAttachmentFileName);
            this.remove = view.findViewById(R.id.ivRemoveAttachment);
        }
    }
}
