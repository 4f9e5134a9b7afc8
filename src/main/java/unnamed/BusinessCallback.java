/*
 * Dispatches one callback object per kind to the businesses activity, reading and writing the
 * activity's adapter, view model and result. Case 0 saves the chosen business's id, and case 3
 * later reads "selected_business_id" from preferences to decide which business goes first. So the
 * save in case 0 determines what case 3 shows on the next load.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;

import java.util.List;

/**
 * The businesses screen's callbacks, by kind. 0: the toolbar menu (gets the MenuItem); save makes
 * the chosen business the current one ("selected_business_id") and returns it. 1: an intent the
 * view model posts (open a business in the editor), started for a result. 2: the subscription
 * state changed, so the pro tag and the rows are shown afresh. 3: the loaded businesses (or the
 * current business, after which the list is loaded) fill the list, the current one first and
 * chosen (ActionLambda case 7).
 */
public final class BusinessCallback implements ActionFunction {
    public final BusinessesActivity activity;
    public final int kind;

    public BusinessCallback(BusinessesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        BusinessesActivity activity = this.activity;
        switch (kind) {
            case 0: {
                if (((MenuItem) value).getItemId() != R.id.action_save) {
                    // Returns false for any other item without touching the screen; true is
                    // returned only after the save branch runs.
                    return Boolean.FALSE;
                }
                Business chosen = activity.businessAdapter.getSelected();
                // With nothing chosen no result is set, so the screen still closes but the caller
                // receives the default cancelled result.
                if (chosen != null) {
                    activity.getViewModel().saveSelectedBusinessId(chosen);
                    Intent data = new Intent();
                    data.putExtra("business", chosen);
                    activity.setResult(Activity.RESULT_OK, data);
                }
                activity.finish();
                return Boolean.TRUE;
            }
            case 1:
                activity.logoPickerLauncher.launch((Intent) value);
                return UnitValue.INSTANCE;
            case 2:
                activity.updateProBadge();
                activity.businessAdapter.notifyDataSetChanged();
                return UnitValue.INSTANCE;
            default: {
                if (value instanceof Business) {
                    // The view model gave the current business: the list is loaded next and shown
                    // with it chosen.
                    BusinessManager viewModel = activity.getViewModel();
                    // A fresh observable for each call. The producer runs in the view model's
                    // scope, and its value goes to ActionLambda case 7 with the received business
                    // as the one to choose.
                    ObservableValue list = new ObservableValue();
                    CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                            new ProducerSuspendLambda(list, viewModel, null, 0), 3);
                    list.observe(activity, new ObserverAdapter(3, new ActionLambda(7, activity, value)));
                    return UnitValue.INSTANCE;
                }
                List<Business> businesses = (List<Business>) value;
                long selectedId = activity.getViewModel().preferences.prefs.getLong("selected_business_id", 0L);
                // Worked example: ids [3, 5, 8] with saved id 5 choose 5. A saved id of 9,
                // matching none, falls back to the first business, 3.
                Business current = businesses.isEmpty() ? null : businesses.get(0);
                for (Business business : businesses) {
                    if (business.getBusinessId() == selectedId) {
                        current = business;
                        break;
                    }
                }
                if (current != null) {
                    new ActionLambda(7, activity, current).invoke(businesses);
                } else {
                    // An empty list leaves no business to choose, so the rows are cleared instead
                    // of calling ActionLambda.
                    activity.businessAdapter.items.clear();
                    activity.businessAdapter.notifyDataSetChanged();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
