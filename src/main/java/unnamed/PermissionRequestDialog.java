package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Explains that saving a report to the phone needs the storage permission (Android 10 and older)
 * and asks for it; once granted the user taps download again.
 */
public final class PermissionRequestDialog {
    public static final int REQUEST_CODE = 1001;

    public final Activity activity;

    public PermissionRequestDialog(Activity activity) {
        this.activity = activity;
    }

    public void present() {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.report_permission_title)
                .setMessage(R.string.report_permission_message)
                .setPositiveButton(R.string.report_permission_allow, (dialog, which) ->
                        ActivityCompat.requestPermissions(activity,
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_CODE))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
