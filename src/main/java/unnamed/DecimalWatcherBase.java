/*
 * Checks every edit of a bound EditText in afterTextChanged: acceptable text becomes the new
 * accepted text and goes to onAccepted, and anything else is replaced by the last accepted text.
 * setLimits or one of its aliases must run before editing starts, because it sets the limits and
 * takes the field's current text as the first accepted value.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * A text watcher for number fields: it keeps the text a number with at most the set number of
 * decimal digits and not above the set maximum (when there is one). A change that breaks these
 * limits is undone, restoring the last accepted text; an accepted change goes to
 * {@link #onAccepted}. A trailing % and spaces are ignored; text already in a currency's display
 * format (with grouping or a decimal comma) is accepted as it is.
 */
public abstract class DecimalWatcherBase implements TextWatcher {
    public EditText field;
    public int decimals = 2;
    public BigDecimal maximum;
    /**
     * The text a rejected edit is rolled back to; empty until setLimits reads the field.
     */
    private String accepted = "";
    private boolean restoring;

    /** Sets the field this watcher checks and its limits; a null maximum means no upper bound. */
    public final void setLimits(EditText field, int decimals, BigDecimal maximum) {
        this.field = field;
        this.decimals = decimals;
        this.maximum = maximum;
        this.accepted = field.getText() == null ? "" : field.getText().toString();
    }

    /** Same as {@link #setLimits}. */
    public final void bind(EditText field, int decimals, BigDecimal maximum) {
        setLimits(field, decimals, maximum);
    }

    /** Sets the field and its decimal digits, with no maximum; the listener is added by the caller. */
    public static void attach(DecimalWatcherBase watcher, EditText field, int decimals) {
        watcher.setLimits(field, decimals, null);
    }

    /** Same as {@link #attach}. */
    public static void bindDefault(DecimalWatcherBase watcher, EditText field, int decimals) {
        attach(watcher, field, decimals);
    }

    /** True when text is empty or a number within the limits. */
    public final boolean isAcceptable(String text) {
        String plain = text.replace(" ", "").replace("\u00a0", "").replace("%", "");
        // Empty text and a lone point pass, so the user can clear the field or start a number with
        // a point.
        if (plain.isEmpty() || plain.equals(".") || !plain.matches("[0-9]*\\.?[0-9]*")) {
            return true;
        }
        int point = plain.indexOf('.');
        // Example with decimals 2: "12.345" has its point at index 2 and 3 digits after it (6 − 2
        // − 1), so it fails; with decimals 0 any point fails, even in "5.".
        if (point >= 0 && (plain.length() - point - 1 > decimals || decimals == 0)) {
            return false;
        }
        try {
            // A leading point is padded, so ".5" reads as 0.5; with a maximum of 100, "150" fails
            // and "100" passes.
            BigDecimal value = new BigDecimal(plain.startsWith(".") ? "0" + plain : plain);
            return value.signum() >= 0 && (maximum == null || value.compareTo(maximum) <= 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (restoring) {
            return;
        }
        String text = editable.toString();
        if (isAcceptable(text)) {
            accepted = text;
            onAccepted(text);
            return;
        }
        // Editable.replace calls this watcher again; the flag makes that nested call return at
        // once, so the restored text is neither checked nor passed to onAccepted.
        restoring = true;
        editable.replace(0, editable.length(), accepted);
        restoring = false;
    }

    /** Called with the text after each accepted change. */
    protected abstract void onAccepted(String text);
}
