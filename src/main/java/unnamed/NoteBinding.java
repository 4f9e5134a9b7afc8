/*
 * Gives typed access to the views of the notes layout. inflate inflates the layout without
 * attaching it, then adds the root to parent only when asked. bind looks up each view by id under
 * the root in a fixed order and stops at the first missing one, reporting that id's resource name
 * through BindingErrors. The root must be a LinearLayout, since it is cast when the binding is
 * built.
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
 * Binding of layout/activity_note.xml, the notes list shared by NoteActivity and NoteSelectActivity.
 */
public final class NoteBinding {
    public final LinearLayout root;
    public final ToolbarBinding includeToolbar;
    public final EmptyStateBinding emptyView;
    public final RecyclerView recyclerView;
    public final MaterialTextView listHeader;
    public final MaterialButton addButton;
    public final MaterialButton actionButton;

    private NoteBinding(LinearLayout root, ToolbarBinding includeToolbar, EmptyStateBinding emptyView, RecyclerView recyclerView, MaterialTextView listHeader, MaterialButton addButton, MaterialButton actionButton) {
        this.root = root;
        this.includeToolbar = includeToolbar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.listHeader = listHeader;
        this.addButton = addButton;
        this.actionButton = actionButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false for attach makes inflate return the layout's own root rather than parent.
        // The root is added to parent by hand below.
        View root = inflater.inflate(R.layout.activity_note, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The one-argument inflate passes
            // null and false.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each required view; a missing one fails with the name of its id. */
    public static NoteBinding bind(View root) {
        // One id variable is reused, so the failure message names whichever lookup failed.
        int id;
        id = R.id.includeToolbar;
        MaterialToolbar includeToolbarView = ViewFinder.findChildViewById(root, id);
        if (includeToolbarView == null) {
            return missing(root, id);
        }
        ToolbarBinding includeToolbar = new ToolbarBinding(28, includeToolbarView);
        id = R.id.includeEmptyLayout;
        View emptyViewView = ViewFinder.findChildViewById(root, id);
        if (emptyViewView == null) {
            return missing(root, id);
        }
        EmptyStateBinding emptyView = EmptyStateBinding.bind(emptyViewView);
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewFinder.findChildViewById(root, id);
        if (recyclerView == null) {
            return missing(root, id);
        }
        id = R.id.tvListTitle;
        MaterialTextView listHeader = ViewFinder.findChildViewById(root, id);
        if (listHeader == null) {
            return missing(root, id);
        }
        id = R.id.btnAddNew;
        MaterialButton addButton = ViewFinder.findChildViewById(root, id);
        if (addButton == null) {
            return missing(root, id);
        }
        id = R.id.btnSave;
        MaterialButton actionButton = ViewFinder.findChildViewById(root, id);
        if (actionButton == null) {
            return missing(root, id);
        }
        // The root is cast to LinearLayout here, so a root of another type throws
        // ClassCastException.
        return new NoteBinding((LinearLayout) root, includeToolbar, emptyView, recyclerView, listHeader, addButton, actionButton);
    }

    private static NoteBinding missing(View root, int id) {
        // The message carries the full resource name of the missing id, e.g. a name ending in
        // id/btnSave when the save button is absent.
        BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        // Null is returned only if BindingErrors.fail returns, and bind then hands that null back.
        return null;
    }
}
