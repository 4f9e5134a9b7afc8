package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity;

import java.util.ArrayList;

/**
 * Buttons of the terms picker: kind 0 adds terms (within the free limit), kind 1 returns the listed
 * terms with their selection as "terms_conditions_list", as the save menu does.
 */
public final class TermsConditionsSelectClickListener implements View.OnClickListener {
    public final TermsConditionsSelectActivity activity;
    public final int kind;

    public TermsConditionsSelectClickListener(TermsConditionsSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.addTermsConditions();
            return;
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra("terms_conditions_list", (ArrayList) new ArrayList<Object>(activity.adapter.items));
        activity.setResult(-1, result);
        activity.finish();
    }
}
