/*
 * Holds a single executor, fixed at construction, for the requests that are given this provider.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Serves resource requests on its executor.
 */
public class ResourceProvider {
    public final Executor executor;

    public ResourceProvider(Executor executor) {
        this.executor = executor;
    }
}
