package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper {

    public final TextView textView;

    public final ServiceAdapter adapter;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        this.adapter = new ServiceAdapter(textView);
    }

    public final InputFilter[] filterInputs(InputFilter[] filters) {
        return ((EmojiInputHelper) this.adapter.delegate).filter(filters);
    }

    public final void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.ATTRS, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        } finally {
            obtainStyledAttributes.recycle();
        }
        setEnabledState(enabled);
    }

    public final void setEnabled(boolean enabled) {
        ((EmojiInputHelper) this.adapter.delegate).setEnabled(enabled);
    }

    public final void setEnabledState(boolean enabled) {
        ((EmojiInputHelper) this.adapter.delegate).setEnabledState(enabled);
    }
}
