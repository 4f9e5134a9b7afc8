package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.api.services.drive.Drive;

/**
 * Results of the screens the backup screen starts. Mode 0: the Google sign-in; 1: the Drive
 * backup picked in RestoreBackupListActivity (restored from Drive); 2: the backup file picked on
 * the device (restored from it); 3: the auto-backup screen (the Drive and auto-backup state is
 * shown afresh).
 */
public final class LauncherResultHandler implements ResultListener {
    public final BackupAndRestoreActivity activity;
    public final int mode;

    public LauncherResultHandler(BackupAndRestoreActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object outcome) {
        ActivityResult result = (ActivityResult) outcome;
        BackupAndRestoreActivity activity = this.activity;
        boolean ok = result.getResultCode() == -1;
        Intent data = result.getData();
        switch (mode) {
            case 0: {
                // A successful sign-in is reported to the step waiting for it (requireDriveSignIn).
                if (ok && data != null && activity.getDriveViewModel().onSignInResult(data)) {
                    return;
                }
                activity.awaitingSignIn = false;
                if (ok) {
                    Toast.makeText(activity, activity.getString(R.string.text_gdrive_login_error), Toast.LENGTH_SHORT).show();
                }
                activity.refreshDriveStatus();
                return;
            }
            case 1: {
                if (!ok) {
                    return;
                }
                String fileId = data != null ? data.getStringExtra("selected_backup_file_id") : null;
                Drive drive = activity.getDriveViewModel().e();
                if (fileId == null || drive == null) {
                    Toast.makeText(activity, activity.getString(R.string.text_backup_selection_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.showLoading(R.string.text_loading_restore);
                AppDataStore store = activity.getBackupRestoreViewModel();
                mm1<Object> restored = new mm1<>();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(store), null, null,
                        new PurchaseOrderJob(store, fileId, drive, restored, null), 3);
                restored.observe(activity, new ObserverAdapter(1, new BackupActionCallback(activity, 6)));
                return;
            }
            case 2: {
                Uri uri = ok && data != null ? data.getData() : null;
                if (uri == null) {
                    return;
                }
                activity.showLoading(R.string.text_loading_restore);
                AppDataStore store = activity.getBackupRestoreViewModel();
                mm1<Object> restored = new mm1<>();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(store), null, null,
                        new PurchaseOrderJob(store, uri, restored, null), 3);
                restored.observe(activity, new ObserverAdapter(1, new BackupActionCallback(activity, 9)));
                return;
            }
            default:
                activity.refreshDriveStatus();
        }
    }
}
