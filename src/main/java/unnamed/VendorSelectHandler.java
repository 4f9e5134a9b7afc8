/*
 * Callback bound to a SelectVendorActivity that acts according to kind. Kind 0 filters the vendor
 * list by a query string, and kind 1 loads a new vendor list into the adapter. Kind 2 forwards an
 * intent for CreateOrEditVendorActivity through the activity's result launcher, and any other kind
 * starts the intent as an activity. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity;
import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;

import java.util.ArrayList;
import java.util.List;

public final class VendorSelectHandler implements Callback {
    public final int kind;
    public final SelectVendorActivity activity;

    public VendorSelectHandler(SelectVendorActivity selectVendorActivity, int i) {
        this.kind = i;
        this.activity = selectVendorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String className;
        switch (this.kind) {
            case 0:
                String query = (String) obj;
                int i = SelectVendorActivity.CLASS_INIT;
                // Calling getClass() fails fast on a null query before the filter runs.
                query.getClass();
                SelectVendorActivity selectVendorActivity = this.activity;
                RecipientFilterSource recipientFilterSource = selectVendorActivity.adapter;
                // If the adapter has not been assigned yet, every branch that uses it throws an
                // uninitialized-property exception naming adapter.
                if (recipientFilterSource != null) {
                    recipientFilterSource.getFilter().filter(query);
                    return UnitValue.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 1:
                List list = (List) obj;
                int i2 = SelectVendorActivity.CLASS_INIT;
                SelectVendorActivity selectVendorActivity2 = this.activity;
                // The size of the new list is stored as the count of vendors created, before the
                // adapter is updated.
                selectVendorActivity2.getPreferencesViewModel().setFreeVendorsCreated(list.size());
                RecipientFilterSource recipientFilterSource2 = selectVendorActivity2.adapter;
                if (recipientFilterSource2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList arrayList = recipientFilterSource2.allItems;
                // Both backing lists are cleared and refilled with the same items, so the filtered
                // view starts out showing every vendor; refresh then redraws it.
                arrayList.clear();
                ArrayList arrayList2 = recipientFilterSource2.filteredItems;
                arrayList2.clear();
                arrayList2.addAll(list);
                arrayList.addAll(list);
                recipientFilterSource2.refresh();
                RecipientFilterSource recipientFilterSource3 = selectVendorActivity2.adapter;
                if (recipientFilterSource3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The selection is reapplied after the refill so the selected vendor stays marked.
                // The empty-state view is then updated to match the new contents.
                recipientFilterSource3.selectedVendor = selectVendorActivity2.selectedVendor;
                selectVendorActivity2.updateEmptyState();
                return UnitValue.INSTANCE;
            case 2:
                Intent it = (Intent) obj;
                int i3 = SelectVendorActivity.CLASS_INIT;
                ComponentName component = it.getComponent();
                if (component != null) {
                    className = component.getClassName();
                } else {
                    className = null;
                }
                // Only intents aimed at CreateOrEditVendorActivity are launched, with the business
                // id added. Other intents get no action, and an intent without a component passes
                // a null class name.
                if (StringBuilders.matchesClassName(CreateOrEditVendorActivity.class, className)) {
                    SelectVendorActivity selectVendorActivity3 = this.activity;
                    it.putExtra("business_id", selectVendorActivity3.businessId);
                    selectVendorActivity3.resultLauncher.launch(it);
                }
                return UnitValue.INSTANCE;
            default:
                Intent it2 = (Intent) obj;
                int i4 = SelectVendorActivity.CLASS_INIT;
                SelectVendorActivity selectVendorActivity4 = this.activity;
                selectVendorActivity4.startActivity(it2);
                return UnitValue.INSTANCE;
        }
    }
}
