package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.google.android.material.chip.Chip;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback callback, int id) {
        this.kind = id;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // kind 0 and 1 serve the two backup screens; any other kind forwards to the chip's own
        // listener.
        switch (this.kind) {
            case 0:
                AutoBackupActivity autoBackupActivity = (AutoBackupActivity) this.target;
                if (z) {
                    autoBackupActivity.setKeepRecentChecked(false);
                    // Showing a dialog on a finishing or destroyed activity would throw, so it is
                    // skipped then.
                    if (!autoBackupActivity.isFinishing() && !autoBackupActivity.isDestroyed()) {
                        new AutoBackupDialog(autoBackupActivity).show();
                        return;
                    }
                    return;
                }
                // Both branches uncheck keep-recent; checking only opens the dialog, which
                // decides.
                autoBackupActivity.setKeepRecentChecked(false);
                return;
            case 1:
                BackupAndRestoreActivity backupActivity = (BackupAndRestoreActivity) this.target;
                if (z) {
                    backupActivity.toggleAutoBackup();
                    return;
                }
                // Turning off writes the view model and the stored preference so both agree, then
                // reloads backups.
                backupActivity.getPreferencesViewModel().setKeepOnlyRecentBackups(false);
                PreferencesEditor editor = (PreferencesEditor) backupActivity.getPreferencesHolder().preferences.sharedPreferences.edit();
                editor.putBoolean("keep_only_recent_backups", false);
                editor.apply();
                backupActivity.reloadBackups();
                return;
            default:
                Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.v;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
