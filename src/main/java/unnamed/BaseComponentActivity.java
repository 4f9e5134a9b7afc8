/*
 * Default methods cast the implementer to the AndroidX lifecycle interfaces and return its
 * factory, store and extras. An implementer must therefore also be a
 * HasDefaultViewModelProviderFactory and a ViewModelStoreOwner, as a ComponentActivity is, or
 * every call throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A screen as the owner of its view models (a ComponentActivity): the producers a lazy view
 * model asks for, namely its default factory, its ViewModelStore and its default creation extras.
 */
public interface BaseComponentActivity {
    default ViewModelProvider.Factory viewModelFactory() {
        return ((HasDefaultViewModelProviderFactory) this).getDefaultViewModelProviderFactory();
    }

    default ViewModelStore viewModelStore() {
        return ((ViewModelStoreOwner) this).getViewModelStore();
    }

    default CreationExtras viewModelExtras() {
        return ((HasDefaultViewModelProviderFactory) this).getDefaultViewModelCreationExtras();
    }
}
