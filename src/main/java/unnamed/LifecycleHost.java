package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** The lifecycle a screen part's observers follow (its view's lifecycle for a fragment). */
public interface LifecycleHost extends LifecycleOwner {
}
