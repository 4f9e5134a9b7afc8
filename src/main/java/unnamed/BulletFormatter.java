/*
 * Works as a Kotlin one-argument function. The kind fixed at construction picks the cast and where
 * the text comes from, and prefix is put unchanged in front of every result.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;

import kotlin.jvm.functions.Function1;

/**
 * Turns one tax (kind 0), term (kind 1) or note (kind 2) of the order screen into its display
 * line, led by prefix (a bullet when the list has several entries).
 */
public final class BulletFormatter implements Function1<Object, CharSequence> {
    public final String prefix;
    public final int kind;

    public BulletFormatter(String prefix, int kind) {
        this.prefix = prefix;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        // Any kind other than 0 or 1 is read as a note, so the value must match kind or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                Tax tax = (Tax) value;
                // A tax shows its display name when it has one, else its name and rate.
                if (tax.getTaxDisplayName().length() > 0) {
                    return prefix + tax.getTaxDisplayName();
                }
                // stripTrailingZeros followed by toPlainString keeps the rate short and free of
                // exponent form. A rate of 12.50 shows as 12.5, and 10.00, which strips to 1E+1,
                // still shows as 10, giving "VAT (10%)".
                return prefix + tax.getTaxName() + " (" + tax.getTaxRate().stripTrailingZeros().toPlainString() + "%)";
            }
            case 1:
                return prefix + ((TermsConditions) value).getTermsAndConditionsDesc();
            default:
                return prefix + ((Notes) value).getNote();
        }
    }
}
