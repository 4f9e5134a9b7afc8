/*
 * Editable.Factory that creates editables through emoji2's SpannableBuilder when editableClass is
 * set, and otherwise falls back to the platform's default editable.
 */
package unnamed;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class CustomEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile CustomEditableFactory instance;
    public static Class editableClass;

    @Override
    public final Editable newEditable(CharSequence source) {
        // While editableClass is null, the factory behaves exactly like the base Editable.Factory.
        Class cls = editableClass;
        if (cls != null) {
            return SpannableBuilder.create(cls, source);
        }
        return super.newEditable(source);
    }
}
