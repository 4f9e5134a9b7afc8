package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

/**
 * The upgrade prompt every screen shares (held by {@link BaseActivity}): when a free user hits a
 * limit, the screen calls launchUpgrade(false) (or one of its other names) and the view model posts
 * the Intent of the upgrade screen; the screen observes the event (under whichever of its names it
 * uses: premiumStatus, subscriptionState, actionResult, events, state, ...) and starts it.
 */
public final class SharedViewModel extends AndroidViewModel {
    /** The upgrade screen (ui.upgrade.UpgradeToPremiumActivity). */
    public static final String UPGRADE_SCREEN = "com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity";

    /** Posts the upgrade screen's Intent for a first prompt. */
    public final mm1<Intent> upgradeEvent = new mm1<>();
    /** Posts the upgrade screen's Intent when the prompt is retried. */
    public final mm1<Intent> retryUpgradeEvent = new mm1<>();
    /** Posts the Intent of a page for premium users (AlreadyPremiumActivity; the More tab's cardManageSubs). */
    public final mm1<Intent> purchaseEvent = new mm1<>();

    // The same event under the names the screens use.
    public final mm1<Intent> premiumStatus = this.upgradeEvent;
    public final mm1<Intent> subscriptionState = this.upgradeEvent;
    public final mm1<Intent> purchaseState = this.upgradeEvent;
    public final mm1<Intent> actionResult = this.upgradeEvent;
    public final mm1<Intent> events = this.upgradeEvent;
    public final mm1<Intent> state = this.upgradeEvent;
    public final mm1<Intent> alertMessage = this.upgradeEvent;

    public SharedViewModel(Application application) {
        super(application);
    }

    /** Posts the Intent of the upgrade screen; retry picks the retry event. */
    public final void launchUpgrade(boolean retry) {
        Intent intent = new Intent().setClassName(getApplication(), UPGRADE_SCREEN);
        if (retry) {
            this.retryUpgradeEvent.i(intent);
        } else {
            this.upgradeEvent.i(intent);
        }
    }

    public final void launchUpgradeScreen(boolean retry) {
        launchUpgrade(retry);
    }

    public final void showPremiumPrompt(boolean retry) {
        launchUpgrade(retry);
    }

    public final void showSubscription(boolean retry) {
        launchUpgrade(retry);
    }

    public final void showPaywall(boolean retry) {
        launchUpgrade(retry);
    }

    public final void setLoading(boolean retry) {
        launchUpgrade(retry);
    }

    public final void setShowProgress(boolean retry) {
        launchUpgrade(retry);
    }

    /** Shows the upgrade prompt when visible is true. */
    public final void setPromptVisible(boolean visible) {
        if (visible) {
            launchUpgrade(false);
        }
    }
}
