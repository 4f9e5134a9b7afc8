package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A launcher registered for a result; the same thing as {@link ActivityLauncher} under the name
 * these callers cast to.
 */
public class qt0 extends f4 {

    public qt0(ActivityResultLauncher<Object> delegate) {
        super(delegate);
    }
}
