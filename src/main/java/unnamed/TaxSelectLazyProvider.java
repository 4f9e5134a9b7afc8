/*
 * Supplies ViewModel wiring values from a TaxSelectActivity on demand, as a no-argument function
 * whose result depends on index.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity;
import kotlin.jvm.functions.Function0;

public final class TaxSelectLazyProvider extends Lambda implements Function0<Object> {
    public final int index;
    public final TaxSelectActivity activity;

    /**
     * index is final, so an instance gives the same kind of value on every invoke.
     */
    public TaxSelectLazyProvider(TaxSelectActivity taxSelectActivity, int i) {
        super(0);
        this.index = i;
        this.activity = taxSelectActivity;
    }

    /**
     * index picks which activity value to supply. Indexes 3 and 4 repeat 0 and 1, and 2, 5 or any
     * other index returns the creation extras.
     */
    @Override
    public final Object invoke() {
        int i = this.index;
        // The activity is used through ComponentActivity, whose accessors give the factory, the
        // store and the creation extras.
        ComponentActivity activity = this.activity;
        switch (i) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            case 3:
                return activity.getDefaultViewModelProviderFactory();
            case 4:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
