/*
 * Implemented by fragments that take results passed on to them as the request code, the result
 * code and the returned Intent, which may be null.
 */
package unnamed;

import android.content.Intent;

/**
 * A fragment that can be handed the result of an activity it started.
 */
public interface FragmentEntry {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
