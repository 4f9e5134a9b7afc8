/*
 * Handles events for SelectClientActivity, with mode choosing the action. Mode 0 filters the
 * client list by a search query, and mode 1 replaces the list with a newly loaded one. Mode 2
 * opens the create-or-edit client screen for a result, and any other mode starts the given intent
 * directly. Modes 0 and 1 need the activity's adapter to be set; otherwise they stop through
 * Intrinsics.throwUninitializedPropertyAccessException for "adapter".
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.client.CreateOrEditClientActivity;
import com.galvenix.purchaseorderapp.ui.client.SelectClientActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class SelectClientCallback implements ActionFunction {
    public final int mode;
    public final SelectClientActivity activity;

    public SelectClientCallback(SelectClientActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0:
                String query = (String) it;
                int i = SelectClientActivity.UNSET_VALUE;
                query.getClass();
                RecipientFilterSource clientAdapter = activity.adapter;
                if (clientAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    // Each query gets a fresh MultiFilter built over the adapter.
                    new MultiFilter(clientAdapter, 6).filter(query);
                    return Unit.INSTANCE;
                }
            case 1:
                List clients = (List) it;
                int i2 = SelectClientActivity.UNSET_VALUE;
                // The count of all loaded clients is recorded, not a filtered count.
                activity.getPreferencesViewModel()
                        .setFreeClientsCreated(clients.size());

                RecipientFilterSource clientAdapter2 = activity.adapter;
                if (clientAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    // Both backing lists are emptied and refilled with the same clients, so any
                    // earlier search filter is dropped. refresh runs only after both lists hold
                    // the full data.
                    clientAdapter2.filteredItems.clear();
                    ArrayList allItems = clientAdapter2.allItems;
                    allItems.clear();
                    allItems.addAll(clients);
                    clientAdapter2.filteredItems.addAll(clients);
                    clientAdapter2.refresh();

                    RecipientFilterSource clientAdapter3 = activity.adapter;
                    if (clientAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The activity's current selection is copied onto the adapter after the
                    // refresh, and updateEmptyState runs last.
                    clientAdapter3.selectedClient = activity.selectedClient;

                    activity.updateEmptyState();
                    return Unit.INSTANCE;
                }
            case 2:
                Intent intent = (Intent) it;
                int i3 = SelectClientActivity.UNSET_VALUE;
                ComponentName itComponent = intent.getComponent();
                String componentName = itComponent != null ? itComponent.getClassName() : null;
                // Only intents aimed at CreateOrEditClientActivity are launched, carrying the
                // business_id extra through resultLauncher. An intent with no component, or one
                // for another class, is ignored.
                if (ObjectUtils.matchesClassName(CreateOrEditClientActivity.class,
                        componentName)) {
                    intent.putExtra("business_id", activity.businessId);
                    activity.resultLauncher.launch(intent);
                }
                return Unit.INSTANCE;
        }
        Intent intent = (Intent) it;
        int i4 = SelectClientActivity.UNSET_VALUE;
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
