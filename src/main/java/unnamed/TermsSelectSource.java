/*
 * Lazily supplies one of three view-model inputs from TermsConditionsSelectActivity, chosen by
 * variant: 0 gives its default creation extras, 1 gives its ViewModelStore, and any other value
 * gives its default ViewModelProvider factory.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity;
import kotlin.jvm.functions.Function0;

public final class TermsSelectSource extends Lambda implements Function0<Object> {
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
        ComponentActivity host = this.activity;
        switch (i) {
            case 0:
                return host.getDefaultViewModelCreationExtras();
            case 1:
                return host.getViewModelStore();
            default:
                return host.getDefaultViewModelProviderFactory();
        }
    }
}
