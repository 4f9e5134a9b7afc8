package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer (minified uz). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. It holds a set of
 * config values (key to string) and when they were fetched; c() starts a builder.
 */
public final class uz {
    public final JSONObject configs;
    public final long fetchTime;

    uz(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static tz c() {
        return new tz();
    }
}
