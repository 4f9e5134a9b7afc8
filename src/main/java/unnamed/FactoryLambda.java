/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model: the lazy owner is read
 * when a factory is needed, and its type decides between the owner's default factory and the
 * fragment's. kind is stored, but get() never reads it.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

/**
 * The factory producer of a fragment's lazy view model (kind 1): the owner's default factory,
 * else the fragment's own.
 */
public final class FactoryLambda extends BaseLambda {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    public FactoryLambda(int kind, Fragment fragment, Lazy owner) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object get() {
        // getValue initialises the lazy owner on its first call, so the owner is resolved when the
        // factory is requested, not when this object is built.
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
