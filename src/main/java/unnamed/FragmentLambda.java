/*
 * Wraps a fragment so it can be used as a no-argument function, a one-argument function and a
 * store source. For an OrdersFragment, invoke reloads the templates through observeTemplates and
 * yields Unit. For any other fragment it yields the fragment itself. The one-argument form
 * discards its value and runs the same path.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Small steps of a list fragment: for the order list, kind 0 ends an export (the export count of
 * the order changed, so the list is loaded again) and kind 1 is the primary action (reload the
 * list). For other fragments it gives the fragment itself (a view model owner).
 */
public final class FragmentLambda implements Function0<Object>, Function1<Object, Object>, DelegateStoreSource {
    public final Fragment fragment;
    public final int kind;

    public FragmentLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (fragment instanceof OrdersFragment) {
            OrdersFragment orders = (OrdersFragment) fragment;
            // The reload only runs while the fragment holds a binding; with none it does nothing
            // and still returns Unit.
            if (orders.binding != null) {
                orders.observeTemplates();
            }
            return Unit.INSTANCE;
        }
        return fragment;
    }

    @Override
    public Object invoke(Object value) {
        // The value is ignored, so both callback shapes do the same step; the result is always
        // Unit, even when invoke() returned a fragment.
        invoke();
        return Unit.INSTANCE;
    }

    /** The view model owner (the fragment) for the fragments that ask for it. */
    @Override
    public Object get() {
        return fragment;
    }
}
