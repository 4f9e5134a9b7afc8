/*
 * Gives the fragment's hosting activity as the owner of shared view models, so every fragment of
 * that activity gets the same instances.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Supplies the owner a fragment's shared view models live in: the activity hosting the fragment
 * (kinds 0, 1 and 2 stand for the template, order and settings view models).
 */
public final class FragmentOwnerLambda {
    public final Fragment fragment;
    public final int kind;

    public FragmentOwnerLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public Object get() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so get
        // must only run while it is attached.
        return fragment.requireActivity();
    }
}
