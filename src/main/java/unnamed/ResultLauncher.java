/*
 * Adds nothing to ActivityLauncher; the constructor only hands the androidx launcher to the
 * superclass.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A launcher registered for a result; the same thing as {@link ActivityLauncher} under the name
 * these callers cast to.
 */
public class ResultLauncher extends ActivityLauncher {

    public ResultLauncher(ActivityResultLauncher<Object> delegate) {
        super(delegate);
    }
}
