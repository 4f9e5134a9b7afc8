/*
 * Adds no behaviour of its own: both arguments go straight to ViewModelOwnerFactory, which picks
 * the producer from kind.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;

/**
 * The producers of AutoBackupActivity's lazy view models: the same as {@link ViewModelOwnerFactory}
 * (kind % 3: 0 default factory, 1 view model store, 2 default creation extras).
 */
public final class AutoBackupLambda extends ViewModelOwnerFactory {
    public AutoBackupLambda(AutoBackupActivity activity, int kind) {
        super(activity, kind);
    }
}
