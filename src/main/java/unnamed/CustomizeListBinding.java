/*
 * Wraps the single view of the template list layout. The constructor stores its two arguments as
 * root and recyclerView, and getRoot returns root. Nothing checks that the two arguments are the
 * same view, so callers must pass the same RecyclerView twice.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/fragment_customize_list.xml (CustomizeListFragment): the layout is only the
 * RecyclerView of templates, so root and recyclerView are the same view.
 */
public final class CustomizeListBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public CustomizeListBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRoot() {
        return this.root;
    }
}
