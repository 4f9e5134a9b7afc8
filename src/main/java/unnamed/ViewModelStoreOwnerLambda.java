/*
 * invoke resolves the owner through the Lazy on each call and asks it for its factory. The
 * fragment's factory is used only when the owner has no default factory at all.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's view model: the owner's default factory, else the
 * fragment's.
 */
public final class ViewModelStoreOwnerLambda implements Function0<Object> {
    public final Fragment fragment;
    public final Lazy owner;
    public final int kind;

    public ViewModelStoreOwnerLambda(Fragment fragment, Lazy owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = owner.getValue();
        // An owner that is a HasDefaultViewModelProviderFactory gives whatever its own method
        // returns. Any other owner falls back to the fragment.
        if (value instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory();
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
