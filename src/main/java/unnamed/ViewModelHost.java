/*
 * The default methods cast the implementing object to the androidx interfaces, so an implementer
 * must be both a ViewModelStoreOwner and a HasDefaultViewModelProviderFactory. Otherwise each call
 * throws ClassCastException. The store and extras come from the implementer itself, so view models
 * made with them live as long as it does.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A screen that owns view models: the three producers a lazy view model needs (its store, its
 * default factory and the default creation extras), for a ViewModelStoreOwner that also has a
 * default factory, such as any ComponentActivity.
 */
public interface ViewModelHost {
    default ViewModelProvider.Factory defaultFactory() {
        return ((HasDefaultViewModelProviderFactory) this).getDefaultViewModelProviderFactory();
    }

    default ViewModelStore store() {
        return ((ViewModelStoreOwner) this).getViewModelStore();
    }

    default CreationExtras creationExtras() {
        return ((HasDefaultViewModelProviderFactory) this).getDefaultViewModelCreationExtras();
    }
}
