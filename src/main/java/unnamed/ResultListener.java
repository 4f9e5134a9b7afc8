/*
 * Declares onActivityResult with an Object parameter, so implementers cast the result themselves,
 * as ResultHandler casts it to ActivityResult.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the output of a launcher registered for a result (androidx ActivityResultCallback):
 * for the StartActivityForResult contract an {@link ActivityResult}.
 */
public interface ResultListener extends ActivityResultCallback<Object> {

    @Override
    void onActivityResult(Object result);
}
