/*
 * Click listener for TermsConditionsSelectActivity that carries a variant number, so several views
 * can share one class.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity;

public final class TermsSelectClickListener implements View.OnClickListener {
    public final int variant;
    public final TermsConditionsSelectActivity activity;

    public TermsSelectClickListener(TermsConditionsSelectActivity termsConditionsSelectActivity, int i) {
        this.variant = i;
        this.activity = termsConditionsSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        TermsConditionsSelectActivity termsConditionsSelectActivity = this.activity;
        // Case 0 and every other variant make the same call, so each click runs addTermsConditions
        // regardless of variant.
        switch (i) {
            case 0:
                int i3 = TermsConditionsSelectActivity.DEFAULT_VALUE;
                termsConditionsSelectActivity.addTermsConditions();
                return;
            default:
                int i4 = TermsConditionsSelectActivity.DEFAULT_VALUE;
                termsConditionsSelectActivity.addTermsConditions();
                return;
        }
    }
}
