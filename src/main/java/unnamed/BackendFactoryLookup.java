/*
 * Maps backend names to factory class names read from the discovery service's manifest meta-data.
 * It caches that map on first use and builds a fresh factory by reflection on each lookup.
 * findFactory is the entry point, factoryClassNames guards the one-time read with the instance
 * lock, and readDeclaredFactories does the parsing. Every failure path returns null or an empty
 * map instead of throwing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the transport backend factory for a backend name: the manifest declares each factory as a
 * meta-data entry "backend:&lt;factory class name&gt;" on the TransportBackendDiscovery service, its
 * value the backend names it serves (comma-separated). Read once, on the first lookup.
 */
public final class BackendFactoryLookup {
    private static final String TAG = "BackendFactoryLookup";
    private static final String PREFIX = "backend:";

    public final Context context;
    private Map<String, String> factoryClassNames;

    public BackendFactoryLookup(Context context) {
        this.context = context;
    }

    /** A new factory for the backend called name, or null when none is declared or it can't be made. */
    public BackendFactory findFactory(String name) {
        String className = factoryClassNames().get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor. asSubclass throws ClassCastException when
            // the named class is not a BackendFactory, and that is caught together with the
            // reflective errors. Each call creates a new instance.
            return Class.forName(className).asSubclass(BackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w(TAG, "Could not create backend factory " + className + " for " + name, e);
            return null;
        }
    }

    private synchronized Map<String, String> factoryClassNames() {
        // An empty result is cached as well, so a missing service or missing meta-data is never
        // read again.
        if (factoryClassNames == null) {
            factoryClassNames = readDeclaredFactories();
        }
        return factoryClassNames;
    }

    private Map<String, String> readDeclaredFactories() {
        Map<String, String> names = new HashMap<>();
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return names;
        }
        Bundle metaData;
        try {
            ServiceInfo info = packageManager.getServiceInfo(
                    new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
            metaData = info == null ? null : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "TransportBackendDiscovery is not declared in the manifest");
            return names;
        }
        if (metaData == null) {
            return names;
        }
        for (String key : metaData.keySet()) {
            Object value = metaData.get(key);
            // Keys without the prefix, and values that are not Strings, are skipped.
            if (value instanceof String && key.startsWith(PREFIX)) {
                // The -1 limit keeps trailing empty pieces, which the isEmpty check then drops.
                // For example, the value "a, b," maps "a" and "b" to the key with its "backend:"
                // prefix removed.
                for (String backend : ((String) value).split(",", -1)) {
                    String trimmed = backend.trim();
                    if (!trimmed.isEmpty()) {
                        // A name listed under two keys keeps whichever key is read last.
                        names.put(trimmed, key.substring(PREFIX.length()));
                    }
                }
            }
        }
        return names;
    }
}
