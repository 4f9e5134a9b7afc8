/*
 * Supplies one of three values from the activity, seen as a ViewModelHost, chosen by the index
 * fixed at construction. Indexes 0 to 10 cycle factory, store and extras, so index mod 3 picks
 * defaultFactory for 0, store for 1 and creationExtras for 2. Index 11 and above, and any negative
 * index, give creationExtras.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity;

public final class PurchasesByTimeSupplier extends BaseLambda implements ValueSupplier {
    public final int index;
    public final PurchasesByTimeActivity activity;

    public PurchasesByTimeSupplier(PurchasesByTimeActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        int i = this.index;
        ViewModelHost host = this.activity;
        switch (i) {
            case 0:
                return host.defaultFactory();
            case 1:
                return host.store();
            case 2:
                return host.creationExtras();
            case 3:
                return host.defaultFactory();
            case 4:
                return host.store();
            case 5:
                return host.creationExtras();
            case 6:
                return host.defaultFactory();
            case 7:
                return host.store();
            case 8:
                return host.creationExtras();
            case 9:
                return host.defaultFactory();
            case 10:
                return host.store();
            default:
                return host.creationExtras();
        }
    }
}
