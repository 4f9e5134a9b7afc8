package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the builder of Firebase Remote Config's ConfigContainer (minified tz). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. b holds
 * the values, a() builds the container (as the library's build(), it may fail on values JSON
 * cannot hold).
 */
public final class tz {
    public JSONObject b = new JSONObject();
    public long fetchTime = System.currentTimeMillis();

    public uz a() throws JSONException {
        // A copy, so the container does not change when the builder's object does.
        return new uz(new JSONObject(b == null ? "{}" : b.toString()), fetchTime);
    }
}
