/*
 * Connects a TextView to an EmojiTextViewHelper reached through a ServiceAdapter. It passes input
 * filters through that helper and turns emoji support on or off, either directly or from the
 * view's styled attributes.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public final class TextViewHelper {

    public final TextView textView;

    public final ServiceAdapter adapter;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        this.adapter = new ServiceAdapter(textView);
    }

    public final InputFilter[] filterInputs(InputFilter[] filters) {
        return ((EmojiTextViewHelper) this.adapter.getDelegate()).getFilters(filters);
    }

    public final void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.ATTRS, defStyleAttr, 0);
        boolean enabled;
        try {
            // An absent attribute leaves emoji support enabled, and getBoolean also defaults to
            // true.
            enabled = obtainStyledAttributes.hasValue(StyleableAttrs.EMOJI_COMPAT_ENABLED) ? obtainStyledAttributes.getBoolean(StyleableAttrs.EMOJI_COMPAT_ENABLED, true) : true;
        } finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            obtainStyledAttributes.recycle();
        }
        setEnabledState(enabled);
    }

    /**
     * Does the same as setEnabledState; both forward to the emoji helper.
     */
    public final void setEnabled(boolean enabled) {
        ((EmojiTextViewHelper) this.adapter.getDelegate()).setEnabled(enabled);
    }

    public final void setEnabledState(boolean enabled) {
        ((EmojiTextViewHelper) this.adapter.getDelegate()).setEnabled(enabled);
    }
}
