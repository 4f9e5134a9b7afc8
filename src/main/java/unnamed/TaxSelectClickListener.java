/*
 * Two picker buttons share this class, chosen by kind, and any kind other than 0 ends the pick.
 * That path builds a TaxSelectCallback of kind 2 and invokes it with null, so the button and the
 * save menu run the same code.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity;

/**
 * Buttons of the tax picker: kind 0 adds a tax (within the free limit), kind 1 returns the list
 * with its selection to the order screen, as the save menu does.
 */
public final class TaxSelectClickListener implements View.OnClickListener {
    public final TaxSelectActivity activity;
    public final int kind;

    public TaxSelectClickListener(TaxSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.addTax();
        } else {
            new TaxSelectCallback(activity, 2).invoke(null);
        }
    }
}
