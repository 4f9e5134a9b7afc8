/*
 * Reads the owner's lazy on every get, so the owner is looked up the first time either producer
 * runs and reused after that. The kind chooses which part of that owner is returned.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

/**
 * Producers of a fragment's lazy view model that read its (lazily found) owner: kind 16 gives the
 * owner's view model store, kind 17 its default creation extras (none when it has no defaults).
 */
public final class LazyOwnerLambda extends BaseLambda {
    public final Lazy owner;
    public final int kind;

    public LazyOwnerLambda(Lazy owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object value = owner.getValue();
        // Only 16 selects the store, and this cast needs an owner that is a ViewModelStoreOwner.
        // Every other kind falls through to the extras.
        if (kind == 16) {
            return ((ViewModelStoreOwner) value).getViewModelStore();
        }
        // Owners without a default factory get the library's empty extras, never null.
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
