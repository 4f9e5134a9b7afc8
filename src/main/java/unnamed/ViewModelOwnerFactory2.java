/*
 * get reads from the activity on every call, so values follow that screen's current store and
 * extras.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity;

/**
 * Producers for the purchases-by-items screen: kinds 0, 3, 6 and 9 give the default factory,
 * 1, 4, 7 and 10 the view model store, the others the default creation extras.
 */
public final class ViewModelOwnerFactory2 extends BaseLambda {
    public final PurchasesByItemsActivity activity;
    public final int kind;

    public ViewModelOwnerFactory2(PurchasesByItemsActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds are matched one by one, not by remainder. Any unlisted kind, such as 12, 13 or a
        // negative one, falls to the default and yields the creation extras.
        switch (kind) {
            case 0:
            case 3:
            case 6:
            case 9:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
            case 4:
            case 7:
            case 10:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
