/*
 * Shared base for row holders used by RecyclerAdapter; it only passes the row view up.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list row holders (androidx RecyclerView.ViewHolder).
 */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {

    protected RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
