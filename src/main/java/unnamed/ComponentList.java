package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Holds a value by kind. Kind 9 holds a view and shows or hides the soft keyboard for it through
 * the input method manager (before Android 11); the other kinds hold a list of components in value.
 */
public final class ComponentList {
    public final int kind;
    public final Object value;

    public ComponentList(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public void show() {
        View view = (View) value;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public void hide() {
        View view = (View) value;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
