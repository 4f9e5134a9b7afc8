/*
 * Routes the recipient picker's callbacks to its adapter, list and navigation, with the kind
 * choosing the branch. Kinds 2 and 3 share the intent branch, which tells the recipient editor
 * apart from other screens by the intent's target class. The editor is opened through the
 * activity's result launcher with the business id added, and any other intent is started directly.
 * Every kind returns Unit.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.SelectRecipientActivity;

import java.util.List;

/**
 * Callbacks of the recipient picker: kind 0 gets the search text and filters the list; kind 1
 * shows the loaded recipients, marking the order's one; kind 2 gets the view model's Intent (the
 * recipient editor, opened with the business and a result launcher); kind 3 starts the shared
 * prompt's Intent.
 */
public final class SelectRecipientCallback implements Callback {
    public final SelectRecipientActivity activity;
    public final int kind;

    public SelectRecipientCallback(SelectRecipientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SelectRecipientActivity activity = this.activity;
        switch (kind) {
            case 0:
                // A null query is passed on as an empty string, so the filter always gets text.
                activity.adapter.getFilter().filter(value == null ? "" : (String) value);
                break;
            case 1:
                // The selected recipient is set before the list is submitted, so the rows bound
                // from this list can mark it.
                activity.adapter.selectedRecipient = activity.selectedRecipient;
                activity.adapter.submitList((List) value);
                activity.updateEmptyState();
                break;
            default: {
                // Here the value must be an Intent, or the cast throws.
                Intent intent = (Intent) value;
                ComponentName component = intent.getComponent();
                // An intent with no explicit component, such as an implicit one, takes the
                // startActivity branch.
                if (component != null && CreateOrEditRecipientActivity.class.getName().equals(component.getClassName())) {
                    intent.putExtra("business_id", activity.businessId);
                    // The result launcher delivers the editor's result back to the activity. A
                    // plain startActivity wouldn't do that.
                    activity.resultLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
