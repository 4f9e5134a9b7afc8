/*
 * Routes a tap on the recipient picker to one of two actions, chosen by the kind fixed at
 * construction. The editor is started through the activity's own result launcher, so its result
 * comes back to the picker, and it carries the activity's business id under "business_id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.SelectRecipientActivity;

/** Buttons of the recipient picker: kind 0 opens the editor for a new recipient, kind 1 leaves without picking. */
public final class SelectRecipientClickListener implements View.OnClickListener {
    public final SelectRecipientActivity activity;
    public final int kind;

    public SelectRecipientClickListener(SelectRecipientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 finishes the activity, not only 1.
        if (kind == 0) {
            Intent intent = new Intent(activity, CreateOrEditRecipientActivity.class);
            intent.putExtra("business_id", activity.businessId);
            activity.resultLauncher.launch(intent);
        } else {
            activity.finish();
        }
    }
}
