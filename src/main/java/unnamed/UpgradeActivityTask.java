/*
 * Runs one of two UI steps of a premium purchase on the upgrade activity, posted to the main
 * thread. Kind 0 shows the loading indicator; any other kind ends it, thanks the user and closes
 * the screen with RESULT_OK for the screen that started it.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * Main-thread steps of a purchase made on the upgrade screen. Kind 0: the store reported the new
 * purchase (its premium setting is written), so the screen shows it is activating premium while
 * the purchase is acknowledged. Kind 1: the acknowledgement came back: the loading ends, the user
 * is thanked and the screen closes with RESULT_OK.
 */
public final class UpgradeActivityTask implements Runnable {
    public final int kind;
    public final UpgradeToPremiumActivity activity;

    public UpgradeActivityTask(int kind, UpgradeToPremiumActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing or destroyed activity is skipped, so no loader, toast or result is applied
        // to a window that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0:
                BaseActivity.showLoading(activity, activity.getString(R.string.text_activating_premium), 0);
                return;
            // Every kind other than 0 lands here, not only kind 1.
            default:
                activity.hideLoading();
                Toast.makeText(activity, R.string.text_premium_activated, Toast.LENGTH_LONG).show();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
        }
    }
}
