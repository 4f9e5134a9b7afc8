/*
 * Holds the text field that a clear action works on, with a reset step for subclasses.
 */
package unnamed;

import android.widget.EditText;

/**
 * A text field with a clear action (ClickHandler2 case 2): searchField is the field once it is
 * attached; reset redraws the clear action after the text was cleared.
 */
public abstract class SearchFieldController {
    public EditText searchField;

    /**
     * Called after the text was cleared, so that the clear action is redrawn to match the empty
     * field.
     */
    public abstract void reset();
}
