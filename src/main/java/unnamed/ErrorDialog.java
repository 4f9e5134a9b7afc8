/*
 * show builds one MaterialAlertDialogBuilder and fills in the title, message and buttons by kind;
 * any kind other than 0 and 2 gets the storage-permission notice. The buttons act back on the
 * activity. Kind 2's positive button calls proceedAfterConfirmation. The permission notice's
 * positive button requests WRITE_EXTERNAL_STORAGE with request code REQUEST_STORAGE, and the
 * activity's permission-result callback receives the answer.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The backup screen's notices. Kind 0: auto-backup needs a linked Google Drive. Kind 1: a backup
 * on the device needs the storage permission (before Android 11); its positive button asks for it.
 * Kind 2: a restore replaces the app's data; confirming it goes on with the restore.
 */
public final class ErrorDialog {
    /**
     * The activity's permission-result callback can recognise the answer to this request by this
     * code.
     */
    public static final int REQUEST_STORAGE = 3;

    public final BackupAndRestoreActivity activity;
    public final int kind;

    public ErrorDialog(BackupAndRestoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void show() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        if (kind == 0) {
            builder.setTitle(R.string.text_auto_backup)
                    .setMessage(R.string.text_link_drive_first)
                    .setPositiveButton(R.string.text_ok, null);
        } else if (kind == 2) {
            builder.setTitle(R.string.text_restore)
                    .setMessage(R.string.text_restore_confirm)
                    .setNegativeButton(R.string.text_cancel, null)
                    .setPositiveButton(R.string.text_restore, (dialog, which) -> activity.proceedAfterConfirmation());
        } else {
            builder.setTitle(R.string.text_permission_required)
                    .setMessage(R.string.text_storage_permission_backup)
                    .setNegativeButton(R.string.text_cancel, null)
                    .setPositiveButton(R.string.text_allow, (dialog, which) -> ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE));
        }
        builder.show();
    }

    /** Same as {@link #show()}. */
    public void p() {
        show();
    }
}
