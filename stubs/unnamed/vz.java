package unnamed;

import java.util.HashMap;

/**
 * Stand-in for the body of Firebase Remote Config's fetch (minified vz). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. There is no server
 * to ask, so the fetch completes at once without new values: within the minimum fetch interval
 * it answers from the cached configs, otherwise it records a fetch that found nothing new. The
 * values read afterwards are the defaults the app set.
 */
public final class vz {
    private final yz handler;
    private final long minimumFetchIntervalInSeconds;
    public final HashMap headers;

    public vz(yz handler, long minimumFetchIntervalInSeconds, HashMap headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    public l44 then(l44 cachedConfigs) {
        long now = System.currentTimeMillis();
        long lastFetch = handler.g.lastFetchTime();
        if (lastFetch >= 0 && now - lastFetch < minimumFetchIntervalInSeconds * 1000L) {
            return dw.l(cachedConfigs.isSuccessful() ? cachedConfigs.getResult() : null);
        }
        handler.g.recordFetch(now);
        uz current = handler.e.current();
        return current != null ? dw.l(current) : handler.e.d(new uz(new org.json.JSONObject(), now));
    }
}
