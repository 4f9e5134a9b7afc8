package unnamed;

import android.content.SharedPreferences;

/**
 * Stand-in for Firebase Remote Config's ConfigMetadataClient (minified e00). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. a is the
 * settings file: the minimum fetch interval and fetch timeout set by the app, and the time of
 * the last fetch.
 */
public final class e00 {
    public final SharedPreferences a;

    public e00(SharedPreferences preferences) {
        this.a = preferences;
    }

    public void setConfigSettings(zl0 settings) {
        a.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .apply();
    }

    public long lastFetchTime() {
        return a.getLong("last_fetch_time_in_millis", -1L);
    }

    public void recordFetch(long timeMillis) {
        a.edit().putLong("last_fetch_time_in_millis", timeMillis).putInt("last_fetch_status", -1).apply();
    }
}
