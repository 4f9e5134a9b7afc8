/*
 * Creates one xq0 lazily per process and hands it to every provider, so all providers share the
 * same config object.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the app's remote config (one per process), which tells the home screen about a newer
 * version: "app_new_version_code" and "force_update_enabled".
 */
public final class RemoteConfigProvider {
    private static xq0 instance;

    public final xq0 remoteConfig;

    public RemoteConfigProvider(Context context) {
        this.remoteConfig = getInstance(context);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The application
     * context is passed when it is available, otherwise the given context is used.
     */
    private static synchronized xq0 getInstance(Context context) {
        if (instance == null) {
            instance = new xq0(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
