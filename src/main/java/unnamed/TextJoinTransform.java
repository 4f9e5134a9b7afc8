/*
 * Maps one list entry to its display text, for use as the transform of a list join. kind picks
 * both the entry type and the cast, so a value of another type throws ClassCastException.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;

import kotlin.jvm.functions.Function1;

/**
 * The text of one entry when a page section joins a list: kind 3 a term, 4 a note, 5 a tax as
 * printed on the page (its template name, else its name and rate).
 */
public final class TextJoinTransform implements Function1<Object, CharSequence> {
    public final int kind;

    public TextJoinTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        switch (kind) {
            case 3:
                return ((TermsConditions) value).getTermsAndConditionsDesc();
            case 4:
                return ((Notes) value).getNote();
            // Every kind other than 3 and 4 is read as a tax.
            default: {
                Tax tax = (Tax) value;
                if (tax.getTaxDisplayNameForTemplate().length() > 0) {
                    return tax.getTaxDisplayNameForTemplate();
                }
                // stripTrailingZeros drops zero decimals and toPlainString avoids exponent form.
                // For example, name VAT with rate 18.00 gives "VAT 18%", and rate 10.0, which
                // strips to 1E+1, still prints as 10.
                return tax.getTaxName() + " " + tax.getTaxRate().stripTrailingZeros().toPlainString() + "%";
            }
        }
    }
}
