package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the rating prompt keeps its state (app_launch_count, show_rate_dialog_again): the app's
 * one settings file ({@link EncryptedSettings}), so the rating dialog, the launch-count prompt
 * and the prompt after the first order read the same flags.
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return EncryptedSettings.getInstance(context).prefs;
    }
}
