/*
 * Builds and shows a three-button dialog over the purchase order form, and keeps the dialog in a
 * field.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Asked when leaving the purchase order form with changes: save them, discard them and leave, or
 * stay on the form.
 */
public final class UnsavedChangesDialog {
    public final CreatePurchaseOrderActivity activity;
    /**
     * Replaced on each show(), so it refers to the most recent dialog.
     */
    public androidx.appcompat.app.AlertDialog dialog;

    public UnsavedChangesDialog(CreatePurchaseOrderActivity activity) {
        this.activity = activity;
    }

    public final void show() {
        // Saving is left to the activity's saveOrder, and discarding finishes the activity without
        // saving. The neutral button has a null listener, so it only dismisses the dialog and the
        // form stays open.
        dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_unsaved_changes)
                .setMessage(R.string.text_unsaved_changes_msg)
                .setPositiveButton(R.string.text_save, (d, which) -> activity.saveOrder())
                .setNegativeButton(R.string.text_discard, (d, which) -> activity.finish())
                .setNeutralButton(R.string.text_cancel, null)
                .create();
        dialog.show();
    }
}
