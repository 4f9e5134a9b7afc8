package unnamed;

import android.app.Application;
import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.Objects;

public final class UpgradeViewModel extends ApplicationViewModel {
    public final mm1 upgradeEvent = new mm1();
    public final mm1 purchaseEvent = new mm1();
    public final mm1 retryUpgradeEvent = new mm1();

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
}
