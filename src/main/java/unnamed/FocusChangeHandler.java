/*
 * Has two modes, chosen by the constructor. With a lambda it only forwards the event. Otherwise it
 * works on a MultiFactory dialog whose provider, source and listener must be the AmountFormatter,
 * CurrencyInfo and DecimalInputWatcher it casts them to. When focus leaves, the typed text is
 * parsed and rewritten in display form, with the watcher removed around setText.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Focus listener of the number fields. In the item editor it hands (view, hasFocus) to the
 * editor's lambda. In the dialogs built by {@link MultiFactory} (kind 3: tax rate, kind 4:
 * shipping amount) it reformats the field for display when focus leaves it, with the dialog's
 * watcher detached, and selects the text when focus enters it.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Context context;
    public final Function2<? super View, ? super Boolean, Unit> onFocus;
    public final MultiFactory dialog;

    public FocusChangeHandler(Context context, Function2<? super View, ? super Boolean, Unit> onFocus) {
        this.kind = 0;
        this.context = context;
        this.onFocus = onFocus;
        this.dialog = null;
    }

    public FocusChangeHandler(int kind, MultiFactory dialog) {
        this.kind = kind;
        this.context = null;
        this.onFocus = null;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The lambda mode wins: kind and dialog are never read when onFocus is set.
        if (onFocus != null) {
            onFocus.invoke(view, hasFocus);
            return;
        }
        EditText field = (EditText) view;
        if (hasFocus) {
            // Selecting everything on entry lets the next keystroke replace the formatted value.
            field.selectAll();
            return;
        }
        String text = field.getText() == null ? "" : field.getText().toString();
        String formatted;
        // Only kind 3 is treated as a rate; every other kind, not just 4, is read as an amount.
        if (kind == 3) {
            formatted = AmountFormatter.formatRate(text);
        } else {
            // The amount is parsed back from the shown text and formatted with the same currency.
            // For example, "$ 12.5" with the symbol "$" is read as 12.5 and written back in the
            // currency's display format.
            AmountFormatter formatter = (AmountFormatter) dialog.provider;
            CurrencyInfo currencyInfo = (CurrencyInfo) dialog.source;
            formatted = AmountFormatter.formatAmount(formatter, readAmount(formatter, text, currencyInfo), currencyInfo);
        }
        DecimalInputWatcher watcher = (DecimalInputWatcher) dialog.listener;
        // Without detaching, the watcher would react to this programmatic setText as if the user
        // had typed it.
        field.removeTextChangedListener(watcher);
        field.setText(formatted);
        field.addTextChangedListener(watcher);
    }

    /** The amount typed in a shipping field, with or without the currency symbol. */
    public static java.math.BigDecimal readAmount(AmountFormatter formatter, String text, CurrencyInfo currencyInfo) {
        String symbol = currencyInfo.getCurrencySymbol();
        // Every occurrence of the symbol is removed, wherever it sits. A null or empty symbol
        // leaves the text as typed.
        String plain = symbol == null || symbol.isEmpty() ? text : text.replace(symbol, "");
        // Trimmed so that a space left beside the removed symbol does not reach the parser.
        return formatter.parseAmount(plain.trim(), currencyInfo, true);
    }
}
