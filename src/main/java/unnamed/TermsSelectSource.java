package unnamed;

import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity;

public final class TermsSelectSource extends Lambda implements Function0 {
    public final int variant;
    public final TermsConditionsSelectActivity activity;

    public TermsSelectSource(TermsConditionsSelectActivity termsConditionsSelectActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = termsConditionsSelectActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ViewModelHostActivity host = this.activity;
        switch (i) {
            case 0:
                return host.getDefaultExtras();
            case 1:
                return host.getStore();
            default:
                return host.getDefaultFactory();
        }
    }
}
