package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

/**
 * Caches one Backend per name, created on first request from the factory registry and the shared
 * settings.
 */
public final class BackendRegistry {
    public final HashMap backends;
    public final ColorPalletsBinding factoryRegistry;
    public final FilterDialogBinding settings;

    public BackendRegistry(FilterDialogBinding filterDialogBinding, Context context) {
        ColorPalletsBinding colorPalletsBinding = new ColorPalletsBinding(29, context);
        this.backends = new HashMap();
        this.factoryRegistry = colorPalletsBinding;
        this.settings = filterDialogBinding;
    }

    public final Backend getBackend(String name) {
        Backend backend;
        // The check and the insert happen under one lock, so concurrent first calls for a name
        // create only one backend.
        synchronized (this) {
            if (!this.backends.containsKey(name)) {
                CctBackendFactory factory = this.factoryRegistry.findFactory(name);
                // An unknown name returns null and caches nothing, so a later call asks the
                // factory registry again.
                if (factory == null) {
                    return null;
                }
                FilterDialogBinding filterDialogBinding = this.settings;
                Context context = (Context) filterDialogBinding.context;
                ListConverter listConverter = (ListConverter) filterDialogBinding.primaryConverter;
                ListConverter listConverter2 = (ListConverter) filterDialogBinding.secondaryConverter;
                BackendCreationContext newContext = new BackendCreationContext(context, listConverter, listConverter2, name);
                backend = factory.create(newContext);
                this.backends.put(name, backend);
            } else {
                backend = (Backend) this.backends.get(name);
            }
        }
        return backend;
    }
}
