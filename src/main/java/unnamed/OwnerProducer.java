/*
 * get hands back the stored fragment reference itself, typed as Object, so callers must cast it to
 * the owner type they need. The class implements ChildStoreSource.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The owner of a fragment's view models (the owner producer of Kotlin's viewModels()): the
 * fragment itself, whatever the kind (which only tells the fragment's view models apart).
 */
public final class OwnerProducer implements ChildStoreSource {
    public final Fragment fragment;
    public final int kind;

    public OwnerProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this.fragment;
    }
}
