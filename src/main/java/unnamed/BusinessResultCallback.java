/*
 * Result listener for the business editor started from the businesses screen. On RESULT_OK it
 * reloads every business, observed on the activity with BusinessCallback kind 3, and sets the
 * activity's own result to OK. Any other result code, such as a cancel, changes nothing.
 */
package unnamed;

import android.app.Activity;
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;

/**
 * Results of the business editor started from the businesses screen (kind 0 an edited business,
 * 1 a new one): when it saved, the list is loaded afresh and the screen reports the change to its
 * caller.
 */
public final class BusinessResultCallback implements ResultListener {
    public final BusinessesActivity activity;
    public final int kind;

    public BusinessResultCallback(BusinessesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (((ActivityResult) result).resultCode != Activity.RESULT_OK) {
            return;
        }
        // A new LiveData and a new observer are created for each saved result.
        activity.getViewModel().loadAllBusinesses().observe(activity, new ObserverAdapter(3, new BusinessCallback(activity, 3)));
        activity.setResult(Activity.RESULT_OK);
    }
}
