/*
 * Adds nothing of its own: the activity and kind go unchanged to ViewModelOwnerFactory, which
 * supplies all the behaviour.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.business.BusinessLogoActivity;

/**
 * The producers of BusinessLogoActivity's lazy view model: the same as {@link ViewModelOwnerFactory}
 * (kind % 3: 0 default factory, 1 view model store, 2 default creation extras).
 */
public final class OwnerLambda extends ViewModelOwnerFactory {
    public OwnerLambda(BusinessLogoActivity activity, int kind) {
        super(activity, kind);
    }
}
