/*
 * Resumes the backup screen after a prerequisite step. Kinds 0, 4 and 5 set the screen's mode and
 * then call handleDrive. Any other kind either hands control back to the auto-backup toggle or
 * calls handleDrive with the mode left as it was.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;

/**
 * What the backup screen does once a step that needed something first may go on (a Drive
 * sign-in, or the account access PermissionUtils asks for). Kind 0 manages the Drive backups,
 * 4 backs up to Drive, 5 restores from Drive; 3 and 6 go on with the screen's current step: the
 * auto-backup switch when it started the sign-in, else the Drive step of the current mode.
 */
public final class SignInLauncherAction implements DriveAction {
    public final BackupAndRestoreActivity activity;
    public final int kind;

    public SignInLauncherAction(BackupAndRestoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        switch (kind) {
            case 0:
                activity.backupMode = BackupMode.MANAGE;
                break;
            case 4:
                activity.backupMode = BackupMode.BACKUP;
                break;
            case 5:
                activity.backupMode = BackupMode.RESTORE;
                break;
            default:
                // The flag is cleared before toggling, so the next invocation of these kinds goes
                // to handleDrive instead; in this branch handleDrive is skipped.
                if (activity.awaitingSignIn) {
                    activity.awaitingSignIn = false;
                    activity.toggleAutoBackup();
                    return;
                }
                break;
        }
        activity.handleDrive(activity.getDriveViewModel().getDrive());
    }
}
