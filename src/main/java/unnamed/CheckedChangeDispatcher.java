/*
 * Routes toggles of a compound button to one of several hosts. The value of kind picks both the
 * host type and the action taken. Each branch casts target to its own type, so a kind and callback
 * that don't match throw ClassCastException at the first toggle. Kind 0 drives the auto-backup
 * screen, kind 1 drives the backup and restore screen, and any other kind treats the target as a
 * Chip.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.google.android.material.chip.Chip;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the branch in onCheckedChanged: 0 for AutoBackupActivity, 1 for
     * BackupAndRestoreActivity, anything else for Chip.
     */
    public final int kind;
    /**
     * Held as the common KeyEvent.Callback type so one class can serve both activities and views;
     * each branch casts it back.
     */
    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback callback, int id) {
        this.kind = id;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                AutoBackupActivity autoBackupActivity = (AutoBackupActivity) this.target;
                // On checking, the keep-recent flag is cleared before the dialog opens.
                if (z) {
                    autoBackupActivity.setKeepRecentChecked(false);
                    // Showing a dialog on an activity that is finishing or destroyed can fail with
                    // a window error, so the dialog is skipped in that state.
                    if (!autoBackupActivity.isFinishing() && !autoBackupActivity.isDestroyed()) {
                        new AutoBackupDialog(autoBackupActivity).show();
                        return;
                    }
                    return;
                }
                autoBackupActivity.setKeepRecentChecked(false);
                return;
            case 1:
                BackupAndRestoreActivity backupActivity = (BackupAndRestoreActivity) this.target;
                if (z) {
                    // Checking hands the whole enable flow to the activity.
                    backupActivity.toggleAutoBackup();
                    return;
                }
                // Turning off stops auto-backup (and its scheduled work) and clears the stored
                // keep-recent preference, then refreshes the screen.
                backupActivity.getPreferencesViewModel().f(false);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the refresh below already sees the cleared flag.
                android.content.SharedPreferences.Editor editor = backupActivity.getPreferencesViewModel().c.prefs.edit();
                editor.putBoolean("keep_only_recent_backups", false);
                editor.apply();
                backupActivity.refreshDisplay();
                return;
            default:
                Chip chip = (Chip) this.target;
                // The chip keeps its own listener private, so none is reachable from here.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
