/*
 * Wraps androidx's ViewModelLazy. None of the three producers runs until the first getValue, which
 * builds the view model from the store, factory and extras they return and caches it. Later calls
 * and isInitialized see that same instance.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A view model created on first use (Kotlin's {@code by viewModels()}): the producers give the
 * owner's store, its factory and its creation extras.
 */
public final class LazyViewModel {
    private final ViewModelLazy lazy;

    public LazyViewModel(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        this.lazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public ViewModel getValue() {
        return (ViewModel) lazy.getValue();
    }

    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
