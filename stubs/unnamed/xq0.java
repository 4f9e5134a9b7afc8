package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (minified xq0). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. b is its
 * executor (direct, so each step completes at once), e the cache of defaults and f the fetch
 * handler. activate() makes the fetched configs the active ones; a value is read from the active
 * configs, else from the defaults.
 */
public final class xq0 {
    public final Executor b = qq0.INSTANCE;
    public final sz e = new sz();
    public final sz activated = new sz();
    public final yz f;

    public xq0(Context context) {
        f = new yz(qq0.INSTANCE, new sz(),
                new e00(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /** Makes the last fetched configs active; true if there were any to activate. */
    public boolean activate() {
        uz fetched = f.e.current();
        if (fetched == null || fetched == activated.current()) {
            return false;
        }
        activated.d(fetched);
        return true;
    }

    public String getString(String key) {
        String value = lookup(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        String value = lookup(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = lookup(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1")
                || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on"));
    }

    private String lookup(String key) {
        uz active = activated.current();
        if (active != null && active.configs.has(key)) {
            return active.configs.optString(key);
        }
        uz defaults = e.current();
        if (defaults != null && defaults.configs.has(key)) {
            return defaults.configs.optString(key);
        }
        return null;
    }
}
