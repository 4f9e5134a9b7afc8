package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies a ViewModelProvider.Factory, preferring the held value's own factory over the owner's.
 */
public final class LazyBinding extends Lambda implements Function0 {
    public final int DEFAULT_CALL_TIMEOUT;
    public final Lazy valueHolder;
    public final BaseFragment owner;

    public LazyBinding(BaseFragment baseFragment, Lazy lazy, int i) {
        super(0);
        this.DEFAULT_CALL_TIMEOUT = i;
        this.owner = baseFragment;
        this.valueHolder = lazy;
    }

    /**
     * Uses the factory of valueHolder's value when that value is a HasDefaultViewModelProviderFactory with a non-null factory,
     * and otherwise falls back to the owner's default factory. Both branches behave alike, so DEFAULT_CALL_TIMEOUT
     * does not change the result.
     */
    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner = null;
        switch (this.DEFAULT_CALL_TIMEOUT) {
            case 0: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.valueHolder.getValue();
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProvider.Factory defaultFactory = this.owner.getDefaultViewModelProviderFactory();
                return defaultFactory;
            }
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.valueHolder.getValue();
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProvider.Factory defaultFactory = this.owner.getDefaultViewModelProviderFactory();
                return defaultFactory;
            }
        }
    }
}
