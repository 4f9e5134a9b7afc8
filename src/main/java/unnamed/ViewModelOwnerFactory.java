/*
 * Each get reads straight from the activity, so results follow the activity's current store and
 * extras.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/**
 * The producers behind an activity's lazy view models (Kotlin's {@code by viewModels()}), one
 * per kind: kinds 0, 3, 6, ... give the activity's default factory, 1, 4, 7, ... its view model
 * store, and 2, 5, 8, ... its default creation extras.
 */
public class ViewModelOwnerFactory extends BaseLambda {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelOwnerFactory(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // kind 7 gives 7 % 3 = 1, so the store. A negative kind such as -1 gives -1, which matches
        // no case, so it gets the creation extras.
        switch (kind % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
