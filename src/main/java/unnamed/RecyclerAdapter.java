/*
 * Common base for list adapters that fixes the holder type and adds a full refresh, which
 * subclasses call after swapping their list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list adapters whose rows are {@link RecyclerViewHolder}s. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /** Redraws every row (after the shown list was replaced). */
    public void refresh() {
        notifyDataSetChanged();
    }
}
