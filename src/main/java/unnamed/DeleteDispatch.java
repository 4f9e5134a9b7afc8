/*
 * Runs after the delete dialog finishes. The result value decides whether anything changed, kind
 * picks how the host screen updates, and the dialog is completed last.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.client.ClientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;

/**
 * What a screen does with the result of a delete confirmed in {@link DeleteConfirmationDialog}
 * (the number of rows deleted): when something was deleted, the record leaves the screen's list
 * (kind 0 the clients of ClientActivity, 5 the recipients of RecipientActivity, 13 the vendors of
 * VendorListFragment; kind 1 reloads the items of ItemSelectionFragment) and the empty state
 * follows. The dialog is closed in every case.
 */
public final class DeleteDispatch implements ActionFunction {
    public final DeleteConfirmationDialog dialog;
    public final Object host;
    /** The deleted record's position in the host's list when the dialog was opened. */
    public final int position;
    public final int kind;

    public DeleteDispatch(DeleteConfirmationDialog dialog, Object host, int position, int kind) {
        this.dialog = dialog;
        this.host = host;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Anything that is not a positive Number, such as null or 0 rows, counts as nothing
        // deleted and leaves the lists untouched.
        boolean deleted = value instanceof Number && ((Number) value).intValue() > 0;
        if (deleted) {
            // The record removed from the lists is the dialog's item, matched by equals in remove.
            Object record = dialog.item;
            switch (kind) {
                case 0: {
                    ClientActivity activity = (ClientActivity) host;
                    // Removed from both the full and the filtered list, so a later filter change
                    // cannot bring the record back; the adapter then redraws.
                    activity.adapter.all.remove(record);
                    activity.adapter.filtered.remove(record);
                    activity.adapter.refresh();
                    activity.updateEmptyState();
                    break;
                }
                // This host reloads its items instead of removing the record locally.
                case 1:
                    ((ItemSelectionFragment) host).refreshItems();
                    break;
                case 5: {
                    RecipientActivity activity = (RecipientActivity) host;
                    activity.adapter.all.remove(record);
                    activity.adapter.filtered.remove(record);
                    activity.adapter.refresh();
                    activity.updateEmptyState();
                    break;
                }
                // Every kind other than 0, 1 and 5 takes this branch, so its host must be a
                // VendorListFragment or the cast throws ClassCastException.
                default: {
                    VendorListFragment fragment = (VendorListFragment) host;
                    VendorListSource source = fragment.adapter;
                    source.allVendors.remove(record);
                    source.filteredVendors.remove(record);
                    source.refresh();
                    // The empty state follows the filtered list, so a search with no hits left
                    // shows it.
                    fragment.updateEmptyState(source.filteredVendors.isEmpty());
                    break;
                }
            }
        }
        // Reached after the host update, so the list is already current when the dialog completes.
        dialog.complete();
        return kotlin.Unit.INSTANCE;
    }
}
