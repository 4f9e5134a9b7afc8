/*
 * Creates transport backends on first request by name and caches them for later calls. getBackend
 * holds the instance lock for the whole check, create and store sequence, so concurrent callers
 * asking for one name get the same instance. It asks BackendFactoryLookup for a factory and
 * derives a per-backend CreationContext from the stored one.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class BackendRegistry {
    /**
     * Maps each backend name to its created TransportBackend; it is only read or written while
     * synchronized on this.
     */
    public final HashMap backends;
    public final BackendFactoryLookup factoryRegistry;
    public final CreationContext settings;

    public BackendRegistry(CreationContext filterDialogBinding, Context context) {
        BackendFactoryLookup colorPalletsBinding = new BackendFactoryLookup(context);
        this.backends = new HashMap();
        this.factoryRegistry = colorPalletsBinding;
        this.settings = filterDialogBinding;
    }

    public final TransportBackend getBackend(String name) {
        TransportBackend backend;
        synchronized (this) {
            if (!this.backends.containsKey(name)) {
                BackendFactory factory = this.factoryRegistry.findFactory(name);
                if (factory == null) {
                    // An unknown name is not cached, so each later call repeats the factory
                    // lookup.
                    return null;
                }
                CreationContext filterDialogBinding = this.settings;
                Context context = filterDialogBinding.getApplicationContext();
                Clock listConverter = filterDialogBinding.getWallClock();
                Clock listConverter2 = filterDialogBinding.getMonotonicClock();
                // Keeps the stored application context and both clocks, and adds the requested
                // name.
                CreationContext newContext = CreationContext.create(context, listConverter, listConverter2, name);
                backend = factory.create(newContext);
                this.backends.put(name, backend);
            } else {
                backend = (TransportBackend) this.backends.get(name);
            }
        }
        return backend;
    }
}
