/*
 * bind looks up three child views by id in order: icon, tvEmptyTitle as the message and
 * tvEmptyDescription as the secondary line. Only when all three are found does it cast root to
 * LinearLayout and build the binding. Each constructor argument is stored into several alias
 * fields that all refer to the same view object, so changing the view through any one name changes
 * it for all.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout/include_empty_state.xml, the empty-list panel of the catalogue screens: an
 * icon, a main message and a secondary line. The screens name the same views differently, so each
 * view is reachable under each of those names.
 */
public final class EmptyStateBinding {
    public final LinearLayout root, emptyContainer, layout, emptyLayout;
    public final ImageView icon, emptyIcon, image, emptyImage;
    /** The main message. */
    public final MaterialTextView message, emptyText, text;
    /** The secondary line under the message. */
    public final MaterialTextView title, emptyTitle, emptyHint, subtitle, emptySubtitle, emptyDescription;

    private EmptyStateBinding(LinearLayout root, ImageView icon, MaterialTextView message, MaterialTextView secondary) {
        this.root = this.emptyContainer = this.layout = this.emptyLayout = root;
        this.icon = this.emptyIcon = this.image = this.emptyImage = icon;
        this.message = this.emptyText = this.text = message;
        this.title = this.emptyTitle = this.emptyHint = this.subtitle = this.emptySubtitle = this.emptyDescription = secondary;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View root) {
        // id always holds the view currently being looked up, so when the chain falls through, the
        // error names the first missing view. For example, if tvEmptyDescription is absent, its
        // resource name is reported.
        int id = R.id.ivEmptyIcon;
        ImageView icon = ViewFinder.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.tvEmptyTitle;
            MaterialTextView message = ViewFinder.findChildViewById(root, id);
            if (message != null) {
                id = R.id.tvEmptyDescription;
                MaterialTextView secondary = ViewFinder.findChildViewById(root, id);
                if (secondary != null) {
                    // The root view is cast to LinearLayout here; a root of another type throws
                    // ClassCastException.
                    return new EmptyStateBinding((LinearLayout) root, icon, message, secondary);
                }
            }
        }
        // The null return is reached only if BindingErrors.fail returns normally.
        BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
