/*
 * Binds the signature list layout for the list and selection screens, and also acts as a
 * SignaturesSelectBinding, so code written for that type gets the title, list and empty state.
 * inflate creates the tree and optionally attaches it. bind finds each view in turn, failing at
 * the first absent one, then wraps the toolbar and the empty-state include before the private
 * constructor stores them.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout/activity_signatures.xml, the signature list shared by SignaturesActivity and SignaturesSelectActivity.
 */
public final class ActivitySignaturesBinding extends SignaturesSelectBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarBinding;
    public final EmptyStateBinding emptyViewBinding;
    public final RecyclerView rvItems;
    public final MaterialTextView listTitle;
    public final MaterialButton fabText;
    public final FloatingActionButton fabIcon;

    private ActivitySignaturesBinding(LinearLayout root, ToolbarBinding toolbarBinding, EmptyStateBinding emptyViewBinding, RecyclerView rvItems, MaterialTextView listTitle, MaterialButton fabText, FloatingActionButton fabIcon) {
        // The title, list and empty-state binding go to the superclass and are also kept in this
        // class's own fields, so both sets of fields point at the same objects.
        super(listTitle, rvItems, emptyViewBinding);
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.emptyViewBinding = emptyViewBinding;
        this.rvItems = rvItems;
        this.listTitle = listTitle;
        this.fabText = fabText;
        this.fabIcon = fabIcon;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySignaturesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySignaturesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, which gives the root that parent's layout
        // params. Attaching, when asked for, is done explicitly below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_signatures, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each required view; a missing one fails with the name of its id. */
    public static ActivitySignaturesBinding bind(View root) {
        // id tracks the lookup in progress so missing() reports the id that failed. For example, a
        // layout with the text button but no floating one fails naming fabAddSignature.
        int id;
        id = R.id.includeToolbar;
        MaterialToolbar toolbarBindingView = ViewFinder.findChildViewById(root, id);
        if (toolbarBindingView == null) {
            return missing(root, id);
        }
        ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbarBindingView);
        id = R.id.includeEmptyLayout;
        View emptyViewBindingView = ViewFinder.findChildViewById(root, id);
        if (emptyViewBindingView == null) {
            return missing(root, id);
        }
        EmptyStateBinding emptyViewBinding = EmptyStateBinding.bind(emptyViewBindingView);
        id = R.id.recyclerView;
        RecyclerView rvItems = ViewFinder.findChildViewById(root, id);
        if (rvItems == null) {
            return missing(root, id);
        }
        id = R.id.tvListTitle;
        MaterialTextView listTitle = ViewFinder.findChildViewById(root, id);
        if (listTitle == null) {
            return missing(root, id);
        }
        // Both add controls are required; a layout with only one of them fails to bind.
        id = R.id.btnAddSignature;
        MaterialButton fabText = ViewFinder.findChildViewById(root, id);
        if (fabText == null) {
            return missing(root, id);
        }
        id = R.id.fabAddSignature;
        FloatingActionButton fabIcon = ViewFinder.findChildViewById(root, id);
        if (fabIcon == null) {
            return missing(root, id);
        }
        return new ActivitySignaturesBinding((LinearLayout) root, toolbarBinding, emptyViewBinding, rvItems, listTitle, fabText, fabIcon);
    }

    /**
     * Returns null only so bind can end with return missing(...); a null binding reaches callers
     * only if BindingErrors.fail returns.
     */
    private static ActivitySignaturesBinding missing(View root, int id) {
        BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
