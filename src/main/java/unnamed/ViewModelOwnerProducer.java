/*
 * invoke reads from the activity each time, so a lookup made after a configuration change sees the
 * current store.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * One producer of a screen's view model lookup (what Kotlin's by viewModels() makes): kinds 0 and
 * 3 give the activity's default factory, 1 and 4 its view model store, 2 and 5 its default
 * creation extras. Two view models use the same activity, hence the two triples.
 */
public final class ViewModelOwnerProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelOwnerProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind 5 gives 5 % 3 = 2 and reaches the default, so the extras. kind -2 gives -2 and also
        // reaches the extras, while -3 gives 0 and the factory.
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
