/*
 * The owner is resolved lazily on every invoke, and kind's parity alone picks the result. The
 * owner need not be ready when this object is built, only when a lookup first calls it.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and extras producers of a fragment's view model (the parts of viewModels() that read
 * the owner): an even kind gives the owner's ViewModelStore, an odd kind its default creation
 * extras (empty when it has none).
 */
public final class ViewModelLambda implements Function0<Object> {
    public final Lazy owner;
    public final int kind;

    public ViewModelLambda(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = owner.getValue();
        // kinds 0 and 2 give the store, and 1 and 3 give the extras. A negative odd kind has
        // remainder -1 and still falls through to the extras. The cast throws for an owner that is
        // not a ViewModelStoreOwner.
        if (kind % 2 == 0) {
            return ((ViewModelStoreOwner) value).getViewModelStore();
        }
        if (value instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
