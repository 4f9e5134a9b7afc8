/*
 * Keeps a reference to one text input field; both constructors store only the TextInputEditText
 * they are given.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class TextInputHolder {
    public final TextInputEditText textInput;

    public TextInputHolder(LinearLayout linearLayout, TextInputEditText textInputEditText) {
        this.textInput = textInputEditText;
    }

    /**
     * The three-argument form stores the same single field as the two-argument one.
     */
    public TextInputHolder(LinearLayout linearLayout, TextInputEditText textInputEditText, MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        this.textInput = textInputEditText;
    }
}
