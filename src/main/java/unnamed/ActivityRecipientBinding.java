/*
 * Binds the ship-to list layout for the two screens that show it. inflate creates the tree and may
 * attach it. bind then looks up each view in a fixed order, stopping at the first absent one, and
 * wraps the toolbar and the empty-state include in their own bindings. It hands all of them to the
 * private constructor, and screens keep the result and read its final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout/activity_recipient.xml, the ship-to list shared by RecipientActivity and SelectRecipientActivity.
 */
public final class ActivityRecipientBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;
    public final MaterialTextView emptyView;
    public final MaterialButton addButton;
    public final MaterialButton cancelButton;

    private ActivityRecipientBinding(LinearLayout root, ToolbarBinding toolbar, EmptyStateBinding emptyState, RecyclerView recyclerView, MaterialTextView emptyView, MaterialButton addButton, MaterialButton cancelButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.addButton = addButton;
        this.cancelButton = cancelButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityRecipientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecipientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the real parent with attachToRoot false still gives the root layout params from
        // that parent. addView below then attaches it, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_recipient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each required view; a missing one fails with the name of its id. */
    public static ActivityRecipientBinding bind(View root) {
        // id is reused for each lookup so that missing() names exactly the view that was not
        // found. For example, a layout without btnCancel fails naming btnCancel after the first
        // five lookups passed.
        int id;
        id = R.id.includeToolbar;
        MaterialToolbar toolbarView = ViewFinder.findChildViewById(root, id);
        if (toolbarView == null) {
            return missing(root, id);
        }
        // The include's id resolves to the MaterialToolbar itself, so the toolbar is found by that
        // id and wrapped directly.
        ToolbarBinding toolbar = new ToolbarBinding(28, toolbarView);
        id = R.id.includeEmptyLayout;
        View emptyStateView = ViewFinder.findChildViewById(root, id);
        if (emptyStateView == null) {
            return missing(root, id);
        }
        EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewFinder.findChildViewById(root, id);
        if (recyclerView == null) {
            return missing(root, id);
        }
        id = R.id.tvListTitle;
        MaterialTextView emptyView = ViewFinder.findChildViewById(root, id);
        if (emptyView == null) {
            return missing(root, id);
        }
        id = R.id.btnAddNew;
        MaterialButton addButton = ViewFinder.findChildViewById(root, id);
        if (addButton == null) {
            return missing(root, id);
        }
        id = R.id.btnCancel;
        MaterialButton cancelButton = ViewFinder.findChildViewById(root, id);
        if (cancelButton == null) {
            return missing(root, id);
        }
        return new ActivityRecipientBinding((LinearLayout) root, toolbar, emptyState, recyclerView, emptyView, addButton, cancelButton);
    }

    /**
     * Returns null only so bind can end with return missing(...); bind hands null to its caller
     * only if BindingErrors.fail returns normally.
     */
    private static ActivityRecipientBinding missing(View root, int id) {
        BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
