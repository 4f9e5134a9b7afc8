/*
 * Shows a two-item list dialog and passes the picked item on as a ShareData value. Cancelling
 * never calls onChoice.
 */
package unnamed;

import android.app.Activity;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Asks how to share a report when sharing as images is switched on in Settings: as a PDF
 * (ShareData.SHARE) or as images (ShareData.SHARE_AS_IMAGE); the choice goes to onChoice.
 */
public final class ImageShareDialog {
    public final Activity activity;
    public final ActionFunction onChoice;

    public ImageShareDialog(Activity activity, ActionFunction onChoice) {
        this.activity = activity;
        this.onChoice = onChoice;
    }

    public void show() {
        // Item order matters: index 0 is the PDF choice, which the listener maps to
        // ShareData.SHARE, and any other index means images.
        String[] choices = {activity.getString(R.string.report_share_as_pdf), activity.getString(R.string.report_share_as_image)};
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.report_share)
                .setItems(choices, (dialog, which) -> onChoice.invoke(which == 0 ? ShareData.SHARE : ShareData.SHARE_AS_IMAGE))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
