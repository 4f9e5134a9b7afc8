/*
 * invoke reads from the activity on every call, so the factory, store and extras are always the
 * activity's current ones.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * One of the three producers behind a screen's lazy view model ({@link MultiFactory}, {@link i4}):
 * by kind it gives the screen's default view-model factory, its view-model store or its default
 * creation extras (the kinds as MainActivity, BackupAndRestoreActivity and
 * PurchaseOrderDetailActivity number them).
 */
public final class ViewModelProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // Kinds are listed one by one: 13 is here and gets the factory, and 16 is in the next
            // list and gets the store. Unlisted kinds such as 2, 15, 17 or any negative one fall
            // to the default and get the creation extras.
            case 0: case 3: case 6: case 9: case 12: case 13: case 18: case 21:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1: case 4: case 7: case 10: case 14: case 16: case 19: case 22:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
