package unnamed;

import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity;

/** The view-model producers of TermsConditionsSelectActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class TermsConditionsSelectActivityProvider extends ScreenViewModelProducer {
    public TermsConditionsSelectActivityProvider(TermsConditionsSelectActivity activity, int kind) {
        super(activity, kind);
    }
}
