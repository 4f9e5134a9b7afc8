package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The action (edit) button of a vendor picker row (kind 8, {@link VendorViewHolder2}): opens the
 * editor of the row's vendor through the picker's list, whose result comes back to the picker.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final RecipientFilterSource adapter;
    public final RecyclerView.ViewHolder holder;

    public IndexedClickListener(int kind, RecipientFilterSource adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.edit(position);
        }
    }
}
