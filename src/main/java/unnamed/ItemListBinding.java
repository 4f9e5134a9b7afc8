package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * Binding of layout/fragment_item_list.xml, the Items tab (ItemSelectionFragment): the item list
 * and, over it, the empty-list panel ({@link AboutBinding}: title, subtitle, image, layout).
 */
public final class ItemListBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final AboutBinding emptyState;

    private ItemListBinding(FrameLayout root, RecyclerView recyclerView, AboutBinding emptyState) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListBinding bind(View root) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewFinder.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.includeEmptyLayout;
            View empty = ViewFinder.findChildViewById(root, id);
            if (empty != null) {
                return new ItemListBinding((FrameLayout) root, recyclerView, AboutBinding.bind(empty));
            }
        }
        BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
