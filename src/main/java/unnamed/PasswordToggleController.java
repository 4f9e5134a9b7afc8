/*
 * Subclasses supply refresh. input is public and assignable from outside, and it is null until
 * something sets it.
 */
package unnamed;

import android.widget.EditText;

/**
 * A field whose text can be shown or hidden (ClickHandler2 case 9): input is the field once it is
 * attached; refresh redraws the toggle for the new state.
 */
public abstract class PasswordToggleController {
    public EditText input;

    public abstract void refresh();
}
