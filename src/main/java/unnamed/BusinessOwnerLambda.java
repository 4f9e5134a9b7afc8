/*
 * Only narrows ViewModelOwnerFactory's constructor to a BusinessesActivity; kind picks the
 * producer exactly as it does in the superclass.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;

/**
 * The producers of BusinessesActivity's lazy view models: the same as {@link ViewModelOwnerFactory}
 * (kind % 3: 0 default factory, 1 view model store, 2 default creation extras).
 */
public final class BusinessOwnerLambda extends ViewModelOwnerFactory {
    public BusinessOwnerLambda(BusinessesActivity activity, int kind) {
        super(activity, kind);
    }
}
