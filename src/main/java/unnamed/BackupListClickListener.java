/*
 * Ends the restore list screen with a result for the screen that started it: one listener per
 * button, told apart by action, and the confirm path reads the choice from the screen only when
 * tapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.backup.RestoreBackupListActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * The restore list's buttons: action 0 cancels; action 1 returns the chosen backup's Drive id
 * as "selected_backup_file_id" (asking for a choice first when none was made).
 */
public final class BackupListClickListener implements View.OnClickListener {
    public final RestoreBackupListActivity activity;
    public final int action;

    public BackupListClickListener(RestoreBackupListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Any action other than 0 takes the confirm path below, so only 0 cancels.
        if (action == 0) {
            // 0 is Activity.RESULT_CANCELED, so the caller gets a cancel with no data Intent.
            activity.setResult(0);
            activity.finish();
            return;
        }
        // selectedName is read at tap time, so a choice made after this listener was built still
        // counts; without one the screen stays open and only a toast appears.
        if (activity.selectedName == null) {
            Toast.makeText(activity, activity.getString(R.string.text_select_backup_to_restore), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("selected_backup_file_id", activity.selectedName);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
