/*
 * A back handler, enabled from construction, that calls two stored functions through
 * ObserverAdapter.deliver.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

/** Back on the detail screen: runs first, then second (each a Function0 or Function1). */
public final class BackCallback extends OnBackPressedCallback {
    public final Object first;
    public final Object second;

    public BackCallback(Object first, Object second) {
        super(true);
        this.first = first;
        this.second = second;
    }

    @Override
    public void handleOnBackPressed() {
        // first always runs before second, and neither receives a value.
        ObserverAdapter.deliver(first, null);
        ObserverAdapter.deliver(second, null);
    }
}
