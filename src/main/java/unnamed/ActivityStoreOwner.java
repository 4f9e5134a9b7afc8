/*
 * Each instance returns one of three things from the same AboutActivity, chosen by the kind fixed
 * at construction. Every get call reads the activity again instead of keeping the first result.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.support.AboutActivity;

/**
 * Producers for the about screen.s lazy view model: kind 0 gives the default factory,
 * 1 the view model store, 2 the default creation extras.
 */
public final class ActivityStoreOwner extends BaseLambda {
    public final AboutActivity activity;
    public final int kind;

    public ActivityStoreOwner(AboutActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds 3 and 4 give the same result as 0 and 1. Every other value, including 2 and
        // negatives, falls to the creation extras.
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
