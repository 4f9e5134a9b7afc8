/*
 * Stores one of two groups of view references, chosen by the constructor used, in final fields
 * that are set once. The six-argument form fills root and the five filter views and leaves binding
 * null. The ViewBindingHolder form fills binding and leaves every other field null. A reader must
 * first check which group is non-null (for example binding != null) before casting and using the
 * fields.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A merged holder of views. The order filter dialog's binding (the six-view constructor: root,
 * currency field layout, currency, order date from/to, vendor name); or the holder of an editable
 * row's binding (ViewBindingHolder with its display and edit layouts and input field), whose edit
 * mode ClickHandler2 opens.
 */
public final class BindingHolder {
    public final Object root;
    public final Object binding;
    public final TextInputLayout currencyLayout;
    /**
     * Typed Object even though only a MaterialAutoCompleteTextView is ever stored, so callers
     * cast; the other Object view fields work the same way.
     */
    public final Object currencyView;
    public final Object orderDateFromView;
    public final Object orderDateToView;
    public final Object vendorNameView;

    public BindingHolder(LinearLayout root, TextInputLayout currencyLayout, MaterialAutoCompleteTextView currencyView,
            TextInputEditText orderDateFromView, TextInputEditText orderDateToView, MaterialAutoCompleteTextView vendorNameView) {
        this.root = root;
        this.binding = null;
        this.currencyLayout = currencyLayout;
        this.currencyView = currencyView;
        this.orderDateFromView = orderDateFromView;
        this.orderDateToView = orderDateToView;
        this.vendorNameView = vendorNameView;
    }

    public BindingHolder(ViewBindingHolder binding) {
        this.root = null;
        this.binding = binding;
        this.currencyLayout = null;
        this.currencyView = null;
        this.orderDateFromView = null;
        this.orderDateToView = null;
        this.vendorNameView = null;
    }
}
