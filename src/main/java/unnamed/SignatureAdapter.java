/*
 * Shows stored signatures in a RecyclerView with a single choice. selectedPosition indexes into
 * items, and select and delete keep that index consistent as rows change, redrawing only the rows
 * affected. Row views route clicks back to the adapter by their current bound position, and
 * deletions are also passed to the view model.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;

/**
 * The signature picker's list: each row shows a stored signature image; tapping a row makes it
 * the chosen one ({@link #selectedPosition}, -1 for none), the row's delete button removes the
 * signature.
 */
public final class SignatureAdapter extends RecyclerView.Adapter<SignatureAdapter.Holder> {
    public final SignatureViewModel viewModel;
    /**
     * This is a raw list, but bind and delete cast each element to Signature, so any other type
     * fails when used.
     */
    public final ArrayList items = new ArrayList();
    public int selectedPosition = -1;

    public SignatureAdapter(SignatureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_signature_select_item, parent, false);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Signature signature = (Signature) items.get(position);
        byte[] data = signature.getSignatureData();
        holder.image.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        // Each row's mark is derived from selectedPosition, so redrawing a row is how its mark
        // changes.
        holder.select.setChecked(position == selectedPosition);
    }

    /** Makes the row at position the chosen one and redraws the old and the new choice. */
    public void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        // The old row is redrawn only if its index is real: -1 (none) or an index past the end is
        // skipped.
        if (previous >= 0 && previous < items.size()) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    /** Deletes the signature at position and takes it off the list, keeping the choice on the same signature. */
    public void delete(int position) {
        Signature signature = (Signature) items.remove(position);
        viewModel.deleteSignature(signature);
        // For example, with 3 selected, deleting 1 moves the choice to 2, deleting 3 leaves
        // nothing selected, and deleting 5 leaves the choice at 3.
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else if (selectedPosition > position) {
            selectedPosition--;
        }
        notifyItemRemoved(position);
    }

    /** One row: the image, the choice mark and the delete button. */
    public final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final RadioButton select;
        public final ImageView delete;

        Holder(View row) {
            super(row);
            image = row.findViewById(R.id.ivSignature);
            select = row.findViewById(R.id.rbSelect);
            delete = row.findViewById(R.id.btnDelete);
            View.OnClickListener choose = v -> {
                // The position is read at click time rather than bind time because rows shift
                // after deletions; NO_POSITION means the row is not currently bound, so the click
                // is ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    select(position);
                }
            };
            row.setOnClickListener(choose);
            select.setOnClickListener(choose);
            delete.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    delete(position);
                }
            });
        }
    }
}
