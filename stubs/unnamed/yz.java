/*
 * Stores the three constructor arguments and starts h as an empty HashMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler (minified yz). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. c is its executor,
 * e the cache of fetched configs, g the metadata and h the custom HTTP headers.
 */
public final class yz {
    public final Executor c;
    public final sz e;
    public final e00 g;
    public final HashMap h = new HashMap();

    public yz(Executor executor, sz fetchedConfigs, e00 metadata) {
        this.c = executor;
        this.e = fetchedConfigs;
        this.g = metadata;
    }
}
