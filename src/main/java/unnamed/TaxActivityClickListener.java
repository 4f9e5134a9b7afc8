/*
 * Both tax-list buttons share this class, and the kind given at construction picks the action. Any
 * kind other than 0 closes the screen through finish, so a new button kind has to be tested before
 * the else.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.po.tax.TaxActivity;

/** Buttons of the tax list screen: kind 0 adds a tax (within the free limit), kind 1 closes the screen. */
public final class TaxActivityClickListener implements View.OnClickListener {
    public final TaxActivity activity;
    public final int kind;

    public TaxActivityClickListener(TaxActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.addTax();
        } else {
            activity.finish();
        }
    }
}
