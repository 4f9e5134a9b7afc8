/*
 * Each invoke resolves the owner through the Lazy, then prefers that owner's default factory and
 * falls back to the fragment's own. The owner is computed on the first call, and later calls reuse
 * the same object.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's view model (the part of viewModels() that picks the
 * factory): the owner's default factory when the owner (the lazy's value) has one, else the
 * fragment's own. kind only tells the fragment's view models apart.
 */
public final class ViewModelInitializer implements Function0<Object> {
    public final Fragment fragment;
    public final Lazy owner;
    public final int kind;

    public ViewModelInitializer(Fragment fragment, Lazy owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = this.owner.getValue();
        if (value instanceof HasDefaultViewModelProviderFactory) {
            ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory();
            // A null factory from the owner is not passed on. The fragment's factory is used
            // instead, just as for an owner without a default factory.
            if (factory != null) {
                return factory;
            }
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
