/*
 * Chains the two steps of saving new terms and uses a new instance of itself as the second step.
 * Step 0 ignores its argument, calls the view model's update, and observes the result through an
 * EventHandler that wraps step 1. Step 1 gets the stored row id, inserts the copy at position 0,
 * then refreshes the list and its empty state.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity;

/**
 * Save of the new-terms dialog on the terms list screen. Step 0 stores the terms; step 1 gets
 * their id and puts a selected copy with that id at the top of the list.
 */
public final class TermsConditionsSaveCallback implements Callback {
    public final TermsConditionsActivity activity;
    public final TermsConditions terms;
    public final int step;

    public TermsConditionsSaveCallback(TermsConditionsActivity activity, TermsConditions terms, int step) {
        this.activity = activity;
        this.terms = terms;
        this.step = step;
    }

    @Override
    public Object invoke(Object value) {
        if (step == 0) {
            ((TermsViewModel) activity.termsViewModel.getValue()).update(terms)
                    .observe(activity, new EventHandler(10, new TermsConditionsSaveCallback(activity, terms, 1)));
        } else {
            // The value update posts is the row id as a Long; for example, 42 becomes the id of
            // the copy shown.
            long id = (Long) value;
            activity.adapter.items.add(0, TermsConditions.copy$default(terms, id, 0L, true, null, 0L, 0L, 58, null));
            activity.adapter.notifyDataSetChanged();
            activity.updateEmptyState();
        }
        return kotlin.Unit.INSTANCE;
    }
}
