/*
 * Passes the input through as the Intent to launch, and wraps the returned code and data in an
 * ActivityResult, for any kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * The contracts the screens register launchers with (androidx ActivityResultContracts, merged on
 * kind). Kind 1, the one the app uses, starts the given Intent for a result and delivers an
 * {@link ActivityResult} (result code and data intent).
 */
public class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    /**
     * The input must be an Intent; anything else fails with ClassCastException.
     */
    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // data is null when the launched activity set no result intent.
        return new ActivityResult(resultCode, intent);
    }

}
