package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;

/** Buttons of the recipient list screen: kind 0 opens the editor for a new recipient, kind 1 closes the screen. */
public final class RecipientClickListener implements View.OnClickListener {
    public final RecipientActivity activity;
    public final int kind;

    public RecipientClickListener(RecipientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(activity, CreateOrEditRecipientActivity.class);
            intent.putExtra("business_id", activity.businessId);
            activity.resultLauncher.launch(intent);
        } else {
            activity.finish();
        }
    }
}
