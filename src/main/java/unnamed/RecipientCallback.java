package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks of the recipient list screen: kind 0 gets the search text and filters the list;
 * kind 1 gets the view model's Intent (the recipient editor, opened with the business and a result
 * launcher); kind 2 starts the shared prompt's Intent; kind 3 shows the loaded recipients.
 */
public final class RecipientCallback implements Callback {
    public final RecipientActivity activity;
    public final int kind;

    public RecipientCallback(RecipientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        RecipientActivity activity = this.activity;
        switch (kind) {
            case 0:
                new MultiFilter(activity.adapter, 5).filter(value == null ? "" : (String) value);
                break;
            case 1:
            case 2: {
                Intent intent = (Intent) value;
                ComponentName component = intent.getComponent();
                if (component != null && CreateOrEditRecipientActivity.class.getName().equals(component.getClassName())) {
                    intent.putExtra("business_id", activity.businessId);
                    activity.resultLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
                break;
            }
            default: {
                List recipients = (List) value;
                ClientFilterSource adapter = activity.adapter;
                adapter.all.clear();
                adapter.all.addAll(recipients);
                adapter.filtered = new ArrayList(recipients);
                adapter.refresh();
                activity.updateEmptyState();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
