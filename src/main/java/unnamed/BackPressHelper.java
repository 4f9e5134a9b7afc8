/*
 * Thin wrapper over OnBackPressedDispatcher.addCallback that uses the activity as the lifecycle
 * owner.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Registers back-press callbacks of a screen with its OnBackPressedDispatcher, tied to the
 * screen's lifecycle.
 */
public final class BackPressHelper {
    public final ComponentActivity activity;

    public BackPressHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    public final void add(OnBackPressedCallback callback) {
        // With a lifecycle owner, the callback takes effect only while the activity is started and
        // is removed once the activity is destroyed. Callbacks added later are tried first.
        this.activity.getOnBackPressedDispatcher().addCallback(this.activity, callback);
    }
}
