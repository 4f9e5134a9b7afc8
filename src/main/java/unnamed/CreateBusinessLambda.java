/*
 * Adds nothing to ViewModelOwnerFactory: activity and kind go straight to it, and only the
 * parameter type narrows to CreateBusinessActivity.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;

/**
 * The producers of CreateBusinessActivity's lazy view models: the same as {@link ViewModelOwnerFactory}
 * (kind % 3: 0 default factory, 1 view model store, 2 default creation extras).
 */
public final class CreateBusinessLambda extends ViewModelOwnerFactory {
    public CreateBusinessLambda(CreateBusinessActivity activity, int kind) {
        super(activity, kind);
    }
}
