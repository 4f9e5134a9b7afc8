/*
 * Confirmation dialog for deleting one Drive backup item. On confirm it dismisses itself and shows
 * a loading indicator. If the activity's Drive holder has a client, it launches the deletion in
 * the backup view model's scope and observes the shared result object, with the activity as owner,
 * through a callback that gets the item. With no client it hides the loading indicator, shows a
 * reconnect toast and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import com.galvenix.purchaseorderapp.data.models.backup.BackupItem;
import com.galvenix.purchaseorderapp.ui.backup.ManageBackupsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.api.services.drive.Drive;

public final class DeleteBackupDialog extends BaseDialogAction {
      public final ManageBackupsActivity activity;
      public final BackupItem.Item item;

      public DeleteBackupDialog(
          final ManageBackupsActivity activity, final BackupItem.Item item) {
          super(activity, 0, R.string.text_delete_backup_msg, R.string.text_delete, R.string.text_cancel, true);
          this.activity = activity;
          this.item = item;
      }

      @Override
      public final void onConfirm() {
          dismiss();
          final ManageBackupsActivity manageBackupsActivity = this.activity;
          final String loadingMessage = manageBackupsActivity.getString(R.string.text_delete_backup_loading);
          // Calling getClass() on the string works as a null check: a null message would throw
          // NullPointerException here.
          loadingMessage.getClass();
          BaseActivity.showLoading(this.activity, loadingMessage, 2);
          final Drive driveService = ((DriveClientHolder) this.activity.driveViewModelLazy.getValue())
              .getDrive();
          // A null Drive from the holder sends control to the else branch, so no deletion is
          // launched.
          if (driveService != null) {
              final AppDataStore backupRestoreViewModel =
                  ((AppDataStore) this.activity.backupRestoreViewModelLazy.getValue());
              final BackupItem.Item item = this.item;
              final String backupId = item.getBackup().getId();
              backupId.getClass();
              // This result object is handed to the coroutine and is also the object observed
              // below, so the outcome of the deletion reaches BackupDeleteCallback through it.
              final ObservableResult backupDeleteResult = new ObservableResult();
              ResultsKt.launch(
                  ViewModelScopeKt.getViewModelScope(backupRestoreViewModel), null, null, new BackgroundTaskCoroutine(

                      backupRestoreViewModel, backupId, driveService, backupDeleteResult, null), 3);
              backupDeleteResult.observe(this.activity, new ObserverCallback(5, new BackupDeleteCallback(5, this.activity, item)));
          } else {
              this.activity.hideLoading();
              final String msg = this.activity.getString(R.string.text_google_drive_reconnect);
              msg.getClass();
              Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
              // The activity is closed after the toast, so the user leaves the backup screen when
              // Drive is unavailable.
              this.activity.finish();
          }
      }
  }
