/*
 * Shows a Material dialog with two buttons. The cancel button only closes the dialog; the settings
 * button opens the system details page of this app's own package. After construction with the
 * activity, show() is all a caller needs.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Told after the storage permission was refused for good: explains that saving the report needs
 * it and offers to open the app's settings page, where it can be allowed.
 */
public final class ActivityPrompt {
    public final BaseActivity activity;

    public ActivityPrompt(BaseActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_permission_required)
                .setMessage(R.string.text_storage_permission_report)
                .setNegativeButton(R.string.text_cancel, null)
                .setPositiveButton(R.string.text_open_settings, (dialog, which) -> {
                    // Uri.fromParts gives a package: URI carrying the app's package name, the form
                    // the app-details settings action reads to pick which app to show.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }
}
