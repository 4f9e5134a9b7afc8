/*
 * Holds the views of the order list screen, each passed in already found and typed. The two
 * included layouts arrive as bindings of their own, MultiFactory for the archive notice and
 * AboutBinding for the empty state. Callers reach the views inside an include through its binding,
 * not through this class. getRoot gives the RelativeLayout the fragment displays.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of an order list (layout fragment_orders): the status filter buttons, the archive notice
 * (a MultiFactory holding dismiss, view-archived, the card, its row and its text), the empty
 * state and the list.
 */
public final class FragmentOrdersBinding {
    public final RelativeLayout root;
    public final MaterialButton btnFilterAll;
    public final MaterialButton btnFilterCancel;
    public final MaterialButton btnFilterCompleted;
    public final MaterialButton btnFilterDelayed;
    public final MaterialButton btnFilterPending;
    public final MultiFactory includeArchiveNotice;
    /**
     * This is the empty-state include; its inner views are reached through this binding.
     */
    public final AboutBinding includeEmptyLayout;
    public final RecyclerView recyclerView;

    public FragmentOrdersBinding(RelativeLayout root, MaterialButton btnFilterAll, MaterialButton btnFilterCancel,
                                 MaterialButton btnFilterCompleted, MaterialButton btnFilterDelayed, MaterialButton btnFilterPending,
                                 MultiFactory includeArchiveNotice, AboutBinding includeEmptyLayout, RecyclerView recyclerView) {
        this.root = root;
        this.btnFilterAll = btnFilterAll;
        this.btnFilterCancel = btnFilterCancel;
        this.btnFilterCompleted = btnFilterCompleted;
        this.btnFilterDelayed = btnFilterDelayed;
        this.btnFilterPending = btnFilterPending;
        this.includeArchiveNotice = includeArchiveNotice;
        this.includeEmptyLayout = includeEmptyLayout;
        this.recyclerView = recyclerView;
    }

    public final View getRoot() {
        return root;
    }
}
