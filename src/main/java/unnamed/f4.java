package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A launcher registered for a result; the same thing as {@link ActivityLauncher} under the name
 * these callers cast to.
 */
public class f4 extends ResultLauncher {

    public f4(ActivityResultLauncher<Object> delegate) {
        super(delegate);
    }
}
