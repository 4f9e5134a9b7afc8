/*
 * Ties the item editor's layout to typed references, so the screen reads and fills the form
 * without looking views up again. inflate creates the layout and hands it to bind. bind looks up
 * 22 required views by id in a fixed order and stops at the first one that is absent, so a binding
 * is built only when all of them are found. The toolbar and divider includes are wrapped in their
 * own binding objects, and the TextInputLayout fields are kept as separate references next to the
 * text fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/activity_create_item.xml, the item editor (CreateOrEditItemActivity).
 */
public final class CreateItemBinding {
    /**
     * The inflated layout's top view; bind casts it, so a layout whose root is not a LinearLayout
     * fails with ClassCastException instead of binding.
     */
    public final LinearLayout root;
    /**
     * Wraps the included toolbar view instead of exposing it bare; it is built only after the
     * toolbar was found.
     */
    public final ToolbarBinding includeToolbar;
    public final TextInputEditText etItemName;
    public final TextInputEditText etItemDescription;
    /**
     * etUnit, tvPackageType and etDiscountType are auto-complete fields, which can offer a
     * drop-down of choices, unlike the plain TextInputEditText fields around them.
     */
    public final MaterialAutoCompleteTextView etUnit;
    public final TextInputLayout tilPkgType;
    public final MaterialAutoCompleteTextView tvPackageType;
    public final TextInputLayout tilItemPerPkg;
    public final TextInputEditText etItemPerPkg;
    /**
     * The TextInputLayout fields such as tilQty and tilNoOfPkg are bound as their own references,
     * so a layout and a text field can each be reached without walking the view tree.
     */
    public final TextInputLayout tilQty;
    public final TextInputEditText etItemQty;
    public final TextInputLayout tilNoOfPkg;
    public final TextInputEditText etNoOfPkg;
    public final TextInputEditText etItemPrice;
    public final LinearLayout llDiscount;
    public final TextInputEditText etDiscount;
    public final MaterialAutoCompleteTextView etDiscountType;
    public final TextInputLayout tilTax;
    public final TextInputEditText etTax;
    public final TextView tvTaxInfo;
    /**
     * Wraps the divider include, which bind finds as a plain View whatever its root type is.
     */
    public final GenericBinding includeDivider;
    public final LinearLayout llAmountLayout;
    public final TextView tvAmount;

    /**
     * Private, so instances come only from bind, and bind builds one only after every lookup
     * succeeded; every field is therefore non-null on a binding that exists.
     */
    private CreateItemBinding(LinearLayout root, ToolbarBinding includeToolbar, TextInputEditText etItemName, TextInputEditText etItemDescription, MaterialAutoCompleteTextView etUnit, TextInputLayout tilPkgType, MaterialAutoCompleteTextView tvPackageType, TextInputLayout tilItemPerPkg, TextInputEditText etItemPerPkg, TextInputLayout tilQty, TextInputEditText etItemQty, TextInputLayout tilNoOfPkg, TextInputEditText etNoOfPkg, TextInputEditText etItemPrice, LinearLayout llDiscount, TextInputEditText etDiscount, MaterialAutoCompleteTextView etDiscountType, TextInputLayout tilTax, TextInputEditText etTax, TextView tvTaxInfo, GenericBinding includeDivider, LinearLayout llAmountLayout, TextView tvAmount) {
        this.root = root;
        this.includeToolbar = includeToolbar;
        this.etItemName = etItemName;
        this.etItemDescription = etItemDescription;
        this.etUnit = etUnit;
        this.tilPkgType = tilPkgType;
        this.tvPackageType = tvPackageType;
        this.tilItemPerPkg = tilItemPerPkg;
        this.etItemPerPkg = etItemPerPkg;
        this.tilQty = tilQty;
        this.etItemQty = etItemQty;
        this.tilNoOfPkg = tilNoOfPkg;
        this.etNoOfPkg = etNoOfPkg;
        this.etItemPrice = etItemPrice;
        this.llDiscount = llDiscount;
        this.etDiscount = etDiscount;
        this.etDiscountType = etDiscountType;
        this.tilTax = tilTax;
        this.etTax = etTax;
        this.tvTaxInfo = tvTaxInfo;
        this.includeDivider = includeDivider;
        this.llAmountLayout = llAmountLayout;
        this.tvAmount = tvAmount;
    }

    /**
     * Same object as the root field, typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return root;
    }

    public static CreateItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static CreateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, so the parent still supplies
        // layout params while bind gets the finished view; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_create_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view turns out to be absent, the root has already
        // been added to parent.
        return bind(root);
    }

    /** Finds each required view; a missing one fails with the name of its id. */
    public static CreateItemBinding bind(View root) {
        // One id variable is reused for every lookup, so missing is always passed the id that just
        // failed.
        int id;
        id = R.id.includeToolbar;
        MaterialToolbar includeToolbarView = ViewFinder.findChildViewById(root, id);
        if (includeToolbarView == null) {
            // The first absent id ends the lookup and the ids after it are not checked, so a
            // broken layout reports only one view per attempt.
            return missing(root, id);
        }
        // The toolbar is wrapped as soon as it is found, so the constructor receives a
        // ToolbarBinding instead of the bare MaterialToolbar.
        ToolbarBinding includeToolbar = new ToolbarBinding(28, includeToolbarView);
        // The checks run in this chain's order, so reordering them changes which id a layout
        // lacking several views reports first.
        id = R.id.etItemName;
        TextInputEditText etItemName = ViewFinder.findChildViewById(root, id);
        if (etItemName == null) {
            return missing(root, id);
        }
        id = R.id.etItemDescription;
        TextInputEditText etItemDescription = ViewFinder.findChildViewById(root, id);
        if (etItemDescription == null) {
            return missing(root, id);
        }
        id = R.id.etUnit;
        MaterialAutoCompleteTextView etUnit = ViewFinder.findChildViewById(root, id);
        if (etUnit == null) {
            return missing(root, id);
        }
        id = R.id.tilPkgType;
        TextInputLayout tilPkgType = ViewFinder.findChildViewById(root, id);
        if (tilPkgType == null) {
            return missing(root, id);
        }
        id = R.id.tvPackageType;
        MaterialAutoCompleteTextView tvPackageType = ViewFinder.findChildViewById(root, id);
        if (tvPackageType == null) {
            return missing(root, id);
        }
        id = R.id.tilItemPerPkg;
        TextInputLayout tilItemPerPkg = ViewFinder.findChildViewById(root, id);
        if (tilItemPerPkg == null) {
            return missing(root, id);
        }
        id = R.id.etItemPerPkg;
        TextInputEditText etItemPerPkg = ViewFinder.findChildViewById(root, id);
        if (etItemPerPkg == null) {
            return missing(root, id);
        }
        id = R.id.tilQty;
        TextInputLayout tilQty = ViewFinder.findChildViewById(root, id);
        if (tilQty == null) {
            return missing(root, id);
        }
        id = R.id.etItemQty;
        TextInputEditText etItemQty = ViewFinder.findChildViewById(root, id);
        if (etItemQty == null) {
            return missing(root, id);
        }
        id = R.id.tilNoOfPkg;
        TextInputLayout tilNoOfPkg = ViewFinder.findChildViewById(root, id);
        if (tilNoOfPkg == null) {
            return missing(root, id);
        }
        id = R.id.etNoOfPkg;
        TextInputEditText etNoOfPkg = ViewFinder.findChildViewById(root, id);
        if (etNoOfPkg == null) {
            return missing(root, id);
        }
        id = R.id.etItemPrice;
        TextInputEditText etItemPrice = ViewFinder.findChildViewById(root, id);
        if (etItemPrice == null) {
            return missing(root, id);
        }
        // llDiscount is only a container, yet its absence fails binding just as an absent input
        // field does.
        id = R.id.llDiscount;
        LinearLayout llDiscount = ViewFinder.findChildViewById(root, id);
        if (llDiscount == null) {
            return missing(root, id);
        }
        id = R.id.etDiscount;
        TextInputEditText etDiscount = ViewFinder.findChildViewById(root, id);
        if (etDiscount == null) {
            return missing(root, id);
        }
        id = R.id.etDiscountType;
        MaterialAutoCompleteTextView etDiscountType = ViewFinder.findChildViewById(root, id);
        if (etDiscountType == null) {
            return missing(root, id);
        }
        id = R.id.tilTax;
        TextInputLayout tilTax = ViewFinder.findChildViewById(root, id);
        if (tilTax == null) {
            return missing(root, id);
        }
        id = R.id.etTax;
        TextInputEditText etTax = ViewFinder.findChildViewById(root, id);
        if (etTax == null) {
            return missing(root, id);
        }
        id = R.id.tvTaxInfo;
        TextView tvTaxInfo = ViewFinder.findChildViewById(root, id);
        if (tvTaxInfo == null) {
            return missing(root, id);
        }
        id = R.id.includeDivider;
        // Looked up as View instead of a specific type, so any root the divider include has is
        // accepted before wrapping.
        View includeDividerView = ViewFinder.findChildViewById(root, id);
        if (includeDividerView == null) {
            return missing(root, id);
        }
        GenericBinding includeDivider = new GenericBinding(0, includeDividerView);
        id = R.id.llAmountLayout;
        LinearLayout llAmountLayout = ViewFinder.findChildViewById(root, id);
        if (llAmountLayout == null) {
            return missing(root, id);
        }
        id = R.id.tvAmount;
        TextView tvAmount = ViewFinder.findChildViewById(root, id);
        if (tvAmount == null) {
            return missing(root, id);
        }
        // Reached only when every lookup succeeded; root is cast here, after its children were
        // found.
        return new CreateItemBinding((LinearLayout) root, includeToolbar, etItemName, etItemDescription, etUnit, tilPkgType, tvPackageType, tilItemPerPkg, etItemPerPkg, tilQty, etItemQty, tilNoOfPkg, etNoOfPkg, etItemPrice, llDiscount, etDiscount, etDiscountType, tilTax, etTax, tvTaxInfo, includeDivider, llAmountLayout, tvAmount);
    }

    private static CreateItemBinding missing(View root, int id) {
        // getResourceName gives the full name, in package:id/entry form, so the message names the
        // view instead of a number.
        BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        // The null is returned only if BindingErrors.fail returns, and in that case the caller of
        // bind gets null.
        return null;
    }
}
