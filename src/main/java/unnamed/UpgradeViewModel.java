package unnamed;

import android.app.Application;
import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.Objects;

public final class UpgradeViewModel extends ApplicationViewModel {
    public final mm1 upgradeEvent = new mm1();
    public final mm1 purchaseEvent = new mm1();
    public final mm1 retryUpgradeEvent = new mm1();

    // The upgrade event under the names the screens observe it by.
    public final mm1 premiumStatus = this.upgradeEvent;
    public final mm1 subscriptionState = this.upgradeEvent;
    public final mm1 purchaseState = this.upgradeEvent;
    public final mm1 actionResult = this.upgradeEvent;
    public final mm1 events = this.upgradeEvent;
    public final mm1 state = this.upgradeEvent;
    public final mm1 alertMessage = this.upgradeEvent;

    public UpgradeViewModel(Application application) {
        super(application);
    }

    /**
     * retry selects which event receives the upgrade intent, letting observers treat a retried
     * launch differently from a first one.
     */
    public final void launchUpgradeScreen(boolean retry) {
        // Fails fast with NullPointerException if the application reference is missing.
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
        if (visible) {
            launchUpgradeScreen(false);
        }
    }
}
