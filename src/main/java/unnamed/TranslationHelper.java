/*
 * Subclasses decide what setOffset records; view is a public mutable field and stays null until
 * someone assigns it.
 */
package unnamed;

import android.view.View;

/**
 * A view moved by a translation animation (AnimatorCallbackAdapter mode 7): when it ends the view
 * is put back and setOffset records where it now is.
 */
public abstract class TranslationHelper {
    public View view;

    public abstract void setOffset(float offset);
}
