/*
 * One click-handler class for two buttons of TermsConditionsActivity, told apart by kind.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity;

/** Buttons of the terms list screen: kind 0 adds terms (within the free limit), kind 1 closes the screen. */
public final class TermsConditionsClickListener implements View.OnClickListener {
    public final TermsConditionsActivity activity;
    public final int kind;

    public TermsConditionsClickListener(TermsConditionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 closes the screen, not only 1. The free-limit check is part of
        // addTermsConditions.
        if (kind == 0) {
            activity.addTermsConditions();
        } else {
            activity.finish();
        }
    }
}
