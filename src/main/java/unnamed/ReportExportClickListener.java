/*
 * Handles the report export buttons on PurchasesByTimeActivity, with the action chosen by the code
 * fixed at construction. Codes 0 to 2 send, print or download the report, and any other code
 * shares it as images, asking the user first when the image share preference requires it.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity;

public final class ReportExportClickListener implements View.OnClickListener {
  public final int action;
  public final PurchasesByTimeActivity activity;

  public ReportExportClickListener(final PurchasesByTimeActivity activity, final int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    final PurchasesByTimeActivity host = activity;
    switch (action) {
      case 0:
        {
          // Only the send path passes a PurchasesByTimeCallback; the print and download paths pass
          // null.
          host.shareReport(
              ShareData.SEND,
              new PurchasesByTimeCallback(host, 3));
          break;
        }
      case 1:
        {
          host.shareReport(ShareData.PRINT, null);
          break;
        }
      case 2:
        {
          // Storage permission is only needed before Android 11
          if (Build.VERSION.SDK_INT >= 30
              || androidx.core.content.ContextCompat.checkSelfPermission(host, (new String[] {
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                  })[0])
                  == 0) {
            host.shareReport(ShareData.DOWNLOAD, null);
          } else {
            // Without the permission, nothing is downloaded here; a permission dialog is shown
            // instead, but only while the activity is neither finishing nor destroyed.
            if (!host.isFinishing() && !host.isDestroyed())
              new PermissionRequestDialog(host).present();
          }
          break;
        }
      default:
        {
          final PurchasesByTimeCallback shareCallback =
              new PurchasesByTimeCallback(host, 4);
          final ImageShareMode mode = host.getAppPreferences().getImageShareMode();
          // The COMBINED and SEPARATE modes let the user choose through ImageShareDialog, while
          // any other mode invokes the callback directly with SHARE.
          switch (mode) {
            case COMBINED:
            case SEPARATE:
              if (!host.isFinishing() && !host.isDestroyed()) {
                new ImageShareDialog(
                    host,
                    new ObserverAction(2, shareCallback))
                    .show();
              }
              break;
            default:
              shareCallback.invoke(ShareData.SHARE);
          }
          break;
        }
    }
  }
}
