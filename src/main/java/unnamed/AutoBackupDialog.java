/*
 * Builds and shows a new two-button dialog on every call to show. Only the positive button acts on
 * the activity, through setKeepRecentChecked(true).
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Asks before turning on "keep only recent backups" on the auto-backup screen: older Drive backups
 * get deleted after each automatic backup. Confirming checks the switch (the choice is saved with
 * the schedule); cancelling leaves it off.
 */
public final class AutoBackupDialog {
    public final AutoBackupActivity activity;

    public AutoBackupDialog(AutoBackupActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.auto_backup_keep_recent_title)
                .setMessage(R.string.auto_backup_keep_recent_message)
                .setPositiveButton(R.string.auto_backup_keep_recent_confirm,
                        (dialog, which) -> activity.setKeepRecentChecked(true))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
