/*
 * A DecimalWatcherBase that calls a callback after each accepted edit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A number-field watcher of the item editor: within the limits of {@link DecimalWatcherBase}, each
 * accepted change runs onChange (which reads the field and recomputes the amounts).
 */
public final class DecimalTextWatcher extends DecimalWatcherBase {
    public final Context context;
    public final Function0<Unit> onChange;

    public DecimalTextWatcher(Context context, Function0<Unit> onChange) {
        this.context = context;
        this.onChange = onChange;
    }

    @Override
    protected void onAccepted(String text) {
        // Runs only after the base class has stored the text as accepted; restored text never
        // reaches this method, so a rejected edit never triggers onChange.
        onChange.invoke();
    }
}
