/*
 * Routes the results of backup and restore work back into a BackupAndRestoreActivity, choosing the
 * reaction by an integer action code fixed at construction. Each invoke call casts its argument to
 * the type its code expects and updates the activity: it hides the loading state, shows toasts,
 * asks for Drive sign-in or launches intents through the activity's result launchers. It then
 * returns UnitValue.INSTANCE. Non-empty backup listings become navigation intents posted to the
 * view model's navigationEvent. Case 5 sends such intents to the launcher that matches their
 * target screen.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseorderapp.ui.backup.ManageBackupsActivity;
import com.galvenix.purchaseorderapp.ui.backup.RestoreBackupListActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * Bound to one activity and one action code; the code selects the branch of invoke and never
 * changes after construction.
 */
public final class BackupActionCallback implements ActionFunction {
    public final int action;
    public final BackupAndRestoreActivity activity;

    public BackupActionCallback(BackupAndRestoreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Precondition: o must match the action: a Pair2 for 0 to 2, an Intent for 3 to 5, an Integer
     * for 8, and a Boolean for 6, 7, 9 and any other code. A mismatch throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        int action = this.action;
        Object unit = UnitValue.INSTANCE;
        BackupAndRestoreActivity activity = this.activity;
        switch (action) {
            case 0: {
                Pair2 pair = (Pair2) o;
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                activity.hideLoading();
                // Pair2 carries the value in first and the failure in second; a non-null second
                // wins over any value.
                Object error = pair.second;
                Object value = pair.first;
                if (error != null) {
                    // A recoverable auth failure goes to Drive sign-in instead of an error toast;
                    // cases 0, 1 and 2 build the SignInLauncherAction with codes 5, 4 and 0.
                    if (error instanceof UserRecoverableAuthIOException) {
                        activity.requireDriveSignIn(new SignInLauncherAction(activity, 5));
                    } else {
                        String string = activity.getString(R.string.text_timeout_or_reconnect);
                        string.getClass();
                        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Example: a listing of 3 backups posts an intent for
                    // RestoreBackupListActivity carrying the list; an empty listing only shows a
                    // toast.
                    Collection collection = (Collection) value;
                    if (!collection.isEmpty()) {
                        AppDataStore backupRestoreViewModel = activity.getBackupRestoreViewModel();
                        // The list goes into the intent as a parcelable ArrayList, so the value
                        // must be an ArrayList of Parcelable items, not just any Collection.
                        ArrayList files = (ArrayList) value;
                        files.getClass();
                        Intent intent = new Intent(Objects.requireNonNull(backupRestoreViewModel.context), RestoreBackupListActivity.class);
                        intent.putParcelableArrayListExtra("backup_files", files);
                        // The intent is not started here; it is posted through the view model's
                        // navigationEvent for its observers.
                        backupRestoreViewModel.navigationEvent.setValue(intent);
                    } else {
                        String string = activity.getString(R.string.taxt_no_backups);
                        string.getClass();
                        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                    }
                }
                return unit;
            }
            // Result of a backup to Drive: first is a Boolean success flag, read only when no
            // error is set.
            case 1: {
                Pair2 pair = (Pair2) o;
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                activity.hideLoading();
                Object error = pair.second;
                if (error != null) {
                    if (error instanceof UserRecoverableAuthIOException) {
                        activity.requireDriveSignIn(new SignInLauncherAction(activity, 4));
                    } else {
                        String string = activity.getString(R.string.text_backup_failed_reconnect);
                        string.getClass();
                        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                    }
                } else if (((Boolean) pair.first).booleanValue()) {
                    String string = activity.getString(R.string.text_backup_success_drive);
                    string.getClass();
                    Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                } else {
                    String string = activity.getString(R.string.text_backup_failed);
                    string.getClass();
                    Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
            // Same flow as case 0, but the intent targets ManageBackupsActivity and an empty
            // listing shows a different message.
            case 2: {
                Pair2 pair = (Pair2) o;
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                activity.hideLoading();
                Object error = pair.second;
                Object value = pair.first;
                if (error != null) {
                    if (error instanceof UserRecoverableAuthIOException) {
                        activity.requireDriveSignIn(new SignInLauncherAction(activity, 0));
                    } else {
                        String string = activity.getString(R.string.text_timeout_or_reconnect);
                        string.getClass();
                        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Collection collection = (Collection) value;
                    if (!collection.isEmpty()) {
                        AppDataStore backupRestoreViewModel = activity.getBackupRestoreViewModel();
                        ArrayList files = (ArrayList) value;
                        files.getClass();
                        Intent intent = new Intent(Objects.requireNonNull(backupRestoreViewModel.context), ManageBackupsActivity.class);
                        intent.putParcelableArrayListExtra("backup_files", files);
                        backupRestoreViewModel.navigationEvent.setValue(intent);
                    } else {
                        String string = activity.getString(R.string.taxt_no_backups_files);
                        string.getClass();
                        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                    }
                }
                return unit;
            }
            // Cases 3 and 4 differ only in which of the activity's result launchers receives the
            // intent.
            case 3: {
                Intent intent = (Intent) o;
                ActivityLauncher activityLauncher = activity.thirdResultLauncher;
                intent.getClass();
                activityLauncher.launch(intent);
                return unit;
            }
            case 4: {
                Intent intent = (Intent) o;
                ActivityLauncher activityLauncher = activity.firstResultLauncher;
                intent.getClass();
                activityLauncher.launch(intent);
                return unit;
            }
            // Dispatches a navigation intent by its target class: RestoreBackupListActivity and
            // AutoBackupActivity go through the second and fourth result launchers, while
            // ManageBackupsActivity is started with plain startActivity.
            case 5: {
                Intent intent = (Intent) o;
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                ComponentName component = intent.getComponent();
                String className;
                if (component != null) {
                    className = component.getClassName();
                } else {
                    className = null;
                }
                if (ObjectUtils.isClassNamed(RestoreBackupListActivity.class, className)) {
                    activity.secondResultLauncher.launch(intent);
                } else if (ObjectUtils.isClassNamed(AutoBackupActivity.class, className)) {
                    activity.fourthResultLauncher.launch(intent);
                } else if (ObjectUtils.isClassNamed(ManageBackupsActivity.class, className)) {
                    // If none of the three checks match, the intent is not launched at all.
                    activity.startActivity(intent);
                }
                return unit;
            }
            // Cases 6 and 9 both pass a Boolean restore outcome to showRestoreResult.
            case 6: {
                Boolean result = (Boolean) o;
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                result.getClass();
                activity.showRestoreResult(result.booleanValue());
                return unit;
            }
            // Only a true confirmation moves on; false is ignored without feedback.
            case 7: {
                Boolean confirmed = (Boolean) o;
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                if (confirmed.booleanValue()) {
                    activity.proceedAfterConfirmation();
                }
                return unit;
            }
            // Choice code: 0 requests permissions, 1 continues by backup mode, and any other value
            // does nothing.
            case 8: {
                int intValue = ((Integer) o).intValue();
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                if (intValue != 0) {
                    if (intValue == 1) {
                        // Restore mode needs no storage check: a chooser over any openable file
                        // type is posted to filePickerEvent.
                        if (activity.backupMode == BackupMode.RESTORE) {
                            ObservableValue filePickerEvent = ((BackupStatusViewModel) activity.statusViewModelLazy.getValue()).filePickerEvent;
                            Intent intent = new Intent("android.intent.action.GET_CONTENT");
                            intent.setType("*/*");
                            intent.addCategory("android.intent.category.OPENABLE");
                            filePickerEvent.setValue(Intent.createChooser(intent, "Select a Backup File to Restore"));
                        } else if (Build.VERSION.SDK_INT >= 30 || EmojiInputHelper.checkPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                            activity.loadDeviceBackups();
                        } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                            new ErrorDialog(activity, 1).show();
                        }
                    }
                } else {
                    PermissionUtils.request(activity, new SignInLauncherAction(activity, 6));
                }
                return unit;
            }
            case 9: {
                Boolean result = (Boolean) o;
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                result.getClass();
                activity.showRestoreResult(result.booleanValue());
                return unit;
            }
            // Any code not listed above, for example 10, lands here: loading is hidden in both
            // outcomes, but only success shows a toast.
            default: {
                Boolean success = (Boolean) o;
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                activity.hideLoading();
                if (success.booleanValue()) {
                    String string = activity.getString(R.string.text_backup_success_device);
                    string.getClass();
                    Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
        }
    }
}
