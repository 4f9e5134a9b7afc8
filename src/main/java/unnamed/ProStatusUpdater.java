/*
 * Posted to the main thread after the store answered a restore. It holds the activity itself and
 * acts on the screen's state at the moment run executes.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * Ends a "restore purchase" on the upgrade screen, on the main thread, once the store has named
 * the user's purchases and subscriptions (the premium settings were already written by the
 * billing side): with a purchase found the user is told premium is back and the screen closes;
 * without one the user is told nothing was found and stays on the screen.
 */
public final class ProStatusUpdater implements Runnable {
    public final boolean hasPurchase;
    public final UpgradeToPremiumActivity activity;

    public ProStatusUpdater(boolean hasPurchase, UpgradeToPremiumActivity activity) {
        this.hasPurchase = hasPurchase;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The answer can arrive after the user has left the screen. A closing or destroyed screen
        // then gets no toast and no second finish.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Cleared first so the spinner goes away in both outcomes.
        activity.hideLoading();
        if (hasPurchase) {
            Toast.makeText(activity, R.string.text_purchase_restored, Toast.LENGTH_LONG).show();
            // Set before finish so the screen that opened this one receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.text_no_purchase_found, Toast.LENGTH_LONG).show();
        }
    }
}
