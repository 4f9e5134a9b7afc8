/*
 * Ends the terms picker by handing the whole adapter list back to the caller as an activity
 * result. Selected and unselected entries alike are returned. The screen closes right after the
 * result is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity;

import java.util.ArrayList;

/**
 * Save button of the terms picker: returns the listed terms with their selection as
 * "terms_conditions_list", as the save menu does. (The add button is TermsSelectClickListener.)
 */
public final class TermsConditionsSelectClickListener implements View.OnClickListener {
    public final TermsConditionsSelectActivity activity;

    public TermsConditionsSelectClickListener(TermsConditionsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        // putParcelableArrayListExtra takes an ArrayList of Parcelable items, hence the copy into
        // a new ArrayList and the raw cast.
        result.putParcelableArrayListExtra("terms_conditions_list", (ArrayList) new ArrayList<Object>(activity.adapter.items));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
