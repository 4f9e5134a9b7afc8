package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;

import java.math.BigDecimal;

import kotlin.Lazy;

/**
 * Minified name of the lazy view model ({@link MultiFactory}): new i4(modelClass, p1, p2, p3)
 * gives the view model of that class from the three producers (store, factory, extras, in any
 * order); new i4(context, currencyInfo, amount, formatter, onSave) is MultiFactory's amount dialog,
 * whose dialog field is shown by the caller.
 */
public final class i4 implements Lazy<Object> {
    public final MultiFactory delegate;
    public final Dialog dialog;

    public i4(Object modelClass, Object producer, Object producer2, Object producer3) {
        this.delegate = new MultiFactory(modelClass, producer, producer2, producer3);
        this.dialog = null;
    }

    public i4(Context context, CurrencyInfo currencyInfo, BigDecimal amount, AmountFormatter amountFormatter, Object onSave) {
        this.delegate = new MultiFactory(context, currencyInfo, amount, amountFormatter, onSave);
        this.dialog = (Dialog) this.delegate.dialog;
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.delegate.isInitialized();
    }
}
