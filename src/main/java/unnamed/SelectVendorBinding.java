/*
 * Holds the views of two picker screens that share one layout shape. The two public constructors
 * differ only in the type of the empty-layout binding. Each leaves the other empty-layout field
 * null, so code that reads one of them must know which screen built the binding.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the picker screens layout/activity_select_vendor.xml (SelectVendorActivity) and
 * layout/activity_select_item.xml (SelectItemActivity): a "create new" card and button, the list
 * with its title, and the empty layout. The vendor screen binds the empty layout as a
 * {@link ViewBindingHolder} ({@link #emptyLayout}), the item screen as an {@link AboutBinding}
 * ({@link #includeEmptyLayout}); the list title is reachable under both screens' names.
 */
public final class SelectVendorBinding {
    public final LinearLayout root;
    public final MaterialButton btnCreate;
    public final MaterialCardView cardCreateNew;
    /**
     * Null when the item-screen constructor built the binding.
     */
    public final ViewBindingHolder emptyLayout;
    /**
     * Null when the vendor-screen constructor built the binding.
     */
    public final AboutBinding includeEmptyLayout;
    public final ToolbarBinding toolbarBinding;
    public final RecyclerView recyclerView;
    /**
     * Both names hold the same TextView, set together in the constructor, so text set through one
     * shows under the other.
     */
    public final TextView titleView, tvItemListTitle;

    public SelectVendorBinding(LinearLayout root, MaterialButton btnCreate, MaterialCardView cardCreateNew,
            ViewBindingHolder emptyLayout, ToolbarBinding toolbarBinding, RecyclerView recyclerView, TextView titleView) {
        this(root, btnCreate, cardCreateNew, emptyLayout, null, toolbarBinding, recyclerView, titleView);
    }

    public SelectVendorBinding(LinearLayout root, MaterialButton btnCreate, MaterialCardView cardCreateNew,
            AboutBinding includeEmptyLayout, ToolbarBinding toolbarBinding, RecyclerView recyclerView, TextView titleView) {
        this(root, btnCreate, cardCreateNew, null, includeEmptyLayout, toolbarBinding, recyclerView, titleView);
    }

    /**
     * Shared by both public constructors; each of them passes null for the empty-layout binding it
     * does not take.
     */
    private SelectVendorBinding(LinearLayout root, MaterialButton btnCreate, MaterialCardView cardCreateNew,
            ViewBindingHolder emptyLayout, AboutBinding includeEmptyLayout, ToolbarBinding toolbarBinding,
            RecyclerView recyclerView, TextView titleView) {
        this.root = root;
        this.btnCreate = btnCreate;
        this.cardCreateNew = cardCreateNew;
        this.emptyLayout = emptyLayout;
        this.includeEmptyLayout = includeEmptyLayout;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        // The chained assignment gives both names the same view in one step.
        this.titleView = this.tvItemListTitle = titleView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
