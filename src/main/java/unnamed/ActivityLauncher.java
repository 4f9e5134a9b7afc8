/*
 * Wraps an androidx result launcher and forwards launch, unregister and getContract to it
 * unchanged. Code typed against this class therefore reaches the launcher that was registered with
 * the activity or fragment. A static helper starts a screen by class without waiting for a result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * A launcher registered for a result (androidx ActivityResultLauncher): launch(input) starts what
 * the contract makes of the input, and the callback given at registration gets the outcome.
 * The screens' register methods hand out these (as {@link ResultLauncher}, which is every
 * launcher type the code casts to).
 */
public class ActivityLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultLauncher<Object> delegate;

    public ActivityLauncher(ActivityResultLauncher<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        // The one-argument launch(input) of the androidx base class passes null options and ends
        // up here.
        this.delegate.launch(input, options);
    }

    @Override
    public void unregister() {
        this.delegate.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return this.delegate.getContract();
    }

    /** Starts the screen cls from context. */
    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
