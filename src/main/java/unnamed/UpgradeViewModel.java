/*
 * Exposes observable events that carry an Intent for UpgradeToPremiumActivity. launchUpgradeScreen
 * builds the Intent from the application and passes it to retryUpgradeEvent when retry is true, or
 * to upgradeEvent otherwise. The seven alias fields hold the very object in upgradeEvent, and six
 * of the methods pass their flag straight to launchUpgradeScreen.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.Objects;

public final class UpgradeViewModel extends ApplicationViewModel {
    public final ObservableValue upgradeEvent = new ObservableValue();
    public final ObservableValue purchaseEvent = new ObservableValue();
    public final ObservableValue retryUpgradeEvent = new ObservableValue();

    // The upgrade event under the names the screens observe it by.
    public final ObservableValue premiumStatus = this.upgradeEvent;
    public final ObservableValue subscriptionState = this.upgradeEvent;
    public final ObservableValue purchaseState = this.upgradeEvent;
    public final ObservableValue actionResult = this.upgradeEvent;
    public final ObservableValue events = this.upgradeEvent;
    public final ObservableValue state = this.upgradeEvent;
    public final ObservableValue alertMessage = this.upgradeEvent;

    public UpgradeViewModel(Application application) {
        super(application);
    }

    public final void launchUpgradeScreen(boolean retry) {
        // requireNonNull throws NullPointerException before any event fires if application is
        // null.
        Application app = Objects.requireNonNull(this.application);
        if (retry) {
            this.retryUpgradeEvent.i(new Intent(app, (Class<?>) UpgradeToPremiumActivity.class));
        } else {
            this.upgradeEvent.i(new Intent(app, (Class<?>) UpgradeToPremiumActivity.class));
        }
    }

    // launchUpgradeScreen under the names the screens call it by.
    public final void launchUpgrade(boolean retry) {
        launchUpgradeScreen(retry);
    }

    public final void showPremiumPrompt(boolean retry) {
        launchUpgradeScreen(retry);
    }

    public final void showSubscription(boolean retry) {
        launchUpgradeScreen(retry);
    }

    public final void showPaywall(boolean retry) {
        launchUpgradeScreen(retry);
    }

    public final void setLoading(boolean retry) {
        launchUpgradeScreen(retry);
    }

    public final void setShowProgress(boolean retry) {
        launchUpgradeScreen(retry);
    }

    /** Shows the upgrade prompt when visible is true. */
    public final void setPromptVisible(boolean visible) {
        // False does nothing, and true always takes the non-retry path to upgradeEvent.
        if (visible) {
            launchUpgradeScreen(false);
        }
    }
}
