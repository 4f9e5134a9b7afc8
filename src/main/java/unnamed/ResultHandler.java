/*
 * Handles the recipient editor's return for one of two screens, chosen by the activity's class
 * rather than by kind. The picker screen may finish at once with a new recipient. Otherwise each
 * screen starts a fresh fetch through its view model and observes the new LiveData with itself as
 * lifecycle owner, passing the rows to that screen's callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.SelectRecipientActivity;

/**
 * Result of the recipient editor opened from the recipient screens. Kind 23 (RecipientActivity):
 * the list is loaded again. Kind 27 (SelectRecipientActivity): a newly created recipient is picked
 * at once (returned to the order screen), after an edit the list is loaded again.
 */
public final class ResultHandler implements ResultListener {
    public final int kind;
    public final Activity activity;

    public ResultHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object outcome) {
        ActivityResult result = (ActivityResult) outcome;
        // Only RESULT_OK continues; a cancelled editor leaves the current list as it is.
        if (result.resultCode != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.data;
        if (activity instanceof SelectRecipientActivity) {
            SelectRecipientActivity picker = (SelectRecipientActivity) activity;
            // A null data intent gives a null recipient, so the getBooleanExtra call below is
            // reached only when data is non-null.
            Recipient recipient = data == null ? null : IntentCompat.getParcelableExtra(data, "recipient", Recipient.class);
            if (recipient != null && data.getBooleanExtra("new_recipient_created", false)) {
                Intent picked = new Intent();
                picked.putExtra("recipient", recipient);
                // The new recipient goes back under the same "recipient" key with RESULT_OK, so
                // the screen that opened the picker receives it and the picker closes without
                // reloading.
                picker.setResult(Activity.RESULT_OK, picked);
                picker.finish();
                return;
            }
            RecipientViewModel viewModel = (RecipientViewModel) picker.recipientViewModel$delegate.getValue();
            // Each reload gets its own LiveData, which is handed to the fetch lambda and observed
            // only through this instance, tied to the picker's lifecycle.
            LiveData recipients = new LiveData();
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                    new TimedFetchSuspendLambda(recipients, viewModel, picker.businessId, null, 0), 3);
            recipients.observe(picker, new CallbackObserver(1, new SelectRecipientCallback(picker, 1)));
        } else {
            // Any activity other than the picker is cast to RecipientActivity, so this handler
            // must be registered only from those two screens.
            RecipientActivity list = (RecipientActivity) activity;
            RecipientViewModel viewModel = list.getRecipientViewModel();
            LiveData recipients = new LiveData();
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                    new TimedFetchSuspendLambda(recipients, viewModel, list.businessId, null, 0), 3);
            recipients.observe(list, new ObserverAdapter(28, new RecipientCallback(list, 3)));
        }
    }
}
