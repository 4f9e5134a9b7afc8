/*
 * get reads from the settings activity on each call, so results follow its current store and
 * extras.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;

/**
 * Producers for the settings screen's lazy view models: kinds 0 and 3 give the default factory,
 * 1 and 4 the view model store, 2 and 5 the default creation extras.
 */
public final class ViewModelSupplier extends BaseLambda {
    public final SettingsActivity activity;
    public final int kind;

    public ViewModelSupplier(SettingsActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Matching is by exact kind, not remainder: 6, 7 or a negative kind fall to the default
        // and give the creation extras.
        switch (kind) {
            case 0:
            case 3:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
            case 4:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
