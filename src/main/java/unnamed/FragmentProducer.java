/*
 * A Function0 that returns the fragment's hosting activity each time it is invoked.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Gives the owner an order list's template view model lives in: the hosting activity, so the
 * list shares the activity's loaded templates.
 */
public final class FragmentProducer implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // This throws IllegalStateException when called while the fragment is not attached to an
        // activity, because requireActivity does.
        return fragment.requireActivity();
    }
}
