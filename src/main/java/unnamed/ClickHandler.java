/*
 * Export buttons of the purchases-by-items report, chosen by kind. Every path ends in
 * activity.shareReport with a ShareData mode, unless a permission or choice dialog must be shown
 * first. The second argument is always null here.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity;

/**
 * The export bar of the purchases-by-items report: 0 send (e-mail the PDF), 1 print, 2 download
 * (asks for the storage permission first on Android 10 and older), 3 share (asks PDF or images
 * when sharing as images is switched on).
 */
public final class ClickHandler implements View.OnClickListener {
    public final PurchasesByItemsActivity activity;
    public final int kind;

    public ClickHandler(PurchasesByItemsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.shareReport(ShareData.SEND, null);
                break;
            case 1:
                activity.shareReport(ShareData.PRINT, null);
                break;
            case 2:
                // From API 30 the write permission is not requested. On older versions, 0 is
                // PackageManager.PERMISSION_GRANTED, so a granted permission downloads at once.
                if (Build.VERSION.SDK_INT >= 30 || androidx.core.content.ContextCompat.checkSelfPermission(activity,
                        "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    activity.shareReport(ShareData.DOWNLOAD, null);
                } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                    new PermissionRequestDialog(activity).present();
                }
                break;
            // default covers kind 3 and any other kind, all of which share.
            default:
                if (activity.getAppPreferences().getImageShareMode() != ImageShareMode.OFF) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // The dialog hands back the chosen mode, which must be a ShareData; the
                        // export then runs with that mode.
                        new ImageShareDialog(activity, value -> {
                            activity.shareReport((ShareData) value, null);
                            return kotlin.Unit.INSTANCE;
                        }).show();
                    }
                } else {
                    // With image sharing off, the PDF is shared directly and no choice is offered.
                    activity.shareReport(ShareData.SHARE, null);
                }
                break;
        }
    }
}
