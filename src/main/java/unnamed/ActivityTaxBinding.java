/*
 * Builds typed references to the tax list screen's views. inflate creates the layout, and bind
 * looks up each view by id in a fixed order, stopping at the first absent one. The object holds no
 * other state and does no work after bind; callers only read its fields.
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
 * Binding of layout/activity_tax.xml, the saved-tax list shared by TaxActivity and TaxSelectActivity.
 */
public final class ActivityTaxBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarLayout;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;
    public final MaterialTextView footerView;
    public final MaterialButton addButton;
    public final MaterialButton saveButton;

    private ActivityTaxBinding(LinearLayout root, ToolbarBinding toolbarLayout, EmptyStateBinding emptyState, RecyclerView recyclerView, MaterialTextView footerView, MaterialButton addButton, MaterialButton saveButton) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
        this.addButton = addButton;
        this.saveButton = saveButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is not attached.
     */
    public static ActivityTaxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTaxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // parent without adding the view. The addView below does the attaching, so the view is
        // added only once.
        View root = inflater.inflate(R.layout.activity_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each required view; a missing one fails with the name of its id. */
    public static ActivityTaxBinding bind(View root) {
        // Views are looked up in this order and bind stops at the first absent id. A layout
        // missing several views therefore reports only the earliest one in this sequence.
        int id;
        id = R.id.includeToolbar;
        MaterialToolbar toolbarLayoutView = ViewFinder.findChildViewById(root, id);
        if (toolbarLayoutView == null) {
            return missing(root, id);
        }
        // The toolbar found under includeToolbar is wrapped with the constant 28, and the binding
        // keeps the wrapper rather than the bare toolbar.
        ToolbarBinding toolbarLayout = new ToolbarBinding(28, toolbarLayoutView);
        id = R.id.includeEmptyLayout;
        View emptyStateView = ViewFinder.findChildViewById(root, id);
        if (emptyStateView == null) {
            return missing(root, id);
        }
        // The included empty-state view is bound on its own, so its inner views are checked by
        // EmptyStateBinding, not here.
        EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewFinder.findChildViewById(root, id);
        if (recyclerView == null) {
            return missing(root, id);
        }
        id = R.id.tvListTitle;
        // The view with id tvListTitle is stored in the field footerView.
        MaterialTextView footerView = ViewFinder.findChildViewById(root, id);
        if (footerView == null) {
            return missing(root, id);
        }
        id = R.id.btnAddNew;
        MaterialButton addButton = ViewFinder.findChildViewById(root, id);
        if (addButton == null) {
            return missing(root, id);
        }
        id = R.id.btnSave;
        MaterialButton saveButton = ViewFinder.findChildViewById(root, id);
        if (saveButton == null) {
            return missing(root, id);
        }
        // The root is cast to LinearLayout, so a layout whose top view is another type throws
        // ClassCastException here.
        return new ActivityTaxBinding((LinearLayout) root, toolbarLayout, emptyState, recyclerView, footerView, addButton, saveButton);
    }

    /**
     * The message uses the id's full resource name, of the form package:id/btnSave. If fail
     * returns, bind returns null to its caller.
     */
    private static ActivityTaxBinding missing(View root, int id) {
        BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
