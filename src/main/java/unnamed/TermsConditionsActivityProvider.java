/*
 * Ties TermsConditionsActivity to ScreenViewModelProducer; the constructor only forwards activity
 * and kind, and all producing happens in the superclass.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity;

/** The view-model producers of TermsConditionsActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class TermsConditionsActivityProvider extends ScreenViewModelProducer {
    public TermsConditionsActivityProvider(TermsConditionsActivity activity, int kind) {
        super(activity, kind);
    }
}
