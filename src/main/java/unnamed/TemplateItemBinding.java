/*
 * View binding for the template item layout. inflate inflates R.layout.layout_template_item, finds
 * the three image views and the card by id, and wraps them together with the root
 * ConstraintLayout. The lookups run in a fixed order and stop at the first missing view. That
 * view's resource name goes into the error passed to BindingErrors.throwMissingView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.card.MaterialCardView;

public final class TemplateItemBinding {
    public final MaterialCardView llTemplatePageItem;
    public final ConstraintLayout rootView;
    public final ImageView ivProTag;
    public final ImageView ivSelect;
    public final ImageView ivTemplate;

    public TemplateItemBinding(ConstraintLayout rootView, ImageView ivProTag, ImageView ivSelect, ImageView ivTemplate, MaterialCardView llTemplatePageItem) {
        this.rootView = rootView;
        this.ivProTag = ivProTag;
        this.ivSelect = ivSelect;
        this.ivTemplate = ivTemplate;
        this.llTemplatePageItem = llTemplatePageItem;
    }

    public static TemplateItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // false leaves attaching to the caller, while parent still supplies the layout params.
        View inflate = inflater.inflate(R.layout.layout_template_item, parent, false);
        // i tracks the id being looked up, so a layout lacking ivSelect reports ivSelect's
        // resource name.
        int i = R.id.ivProTag;
        ImageView ivProTag = (ImageView) ViewFinder.findView(inflate, R.id.ivProTag);
        if (ivProTag != null) {
            i = R.id.ivSelect;
            ImageView ivSelect = (ImageView) ViewFinder.findView(inflate, R.id.ivSelect);
            if (ivSelect != null) {
                i = R.id.ivTemplate;
                ImageView ivTemplate = (ImageView) ViewFinder.findView(inflate, R.id.ivTemplate);
                if (ivTemplate != null) {
                    i = R.id.llTemplatePageItem;
                    MaterialCardView llTemplatePageItem = (MaterialCardView) ViewFinder.findView(inflate, R.id.llTemplatePageItem);
                    if (llTemplatePageItem != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be one.
                        return new TemplateItemBinding((ConstraintLayout) inflate, ivProTag, ivSelect, ivTemplate, llTemplatePageItem);
                    }
                }
            }
        }
        BindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
