/*
 * Provides a lazily built shared LazyInstance through double-checked locking, plus a separate
 * eager INSTANCE made in the static block.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LazyInstance {
    /**
     * volatile makes the published object visible to other threads without locking on the fast
     * path.
     */
    public static volatile LazyInstance instance;
    public static final LazyInstance INSTANCE;

    static {
        LazyInstance lazyInstance = new LazyInstance();
        Map map = Collections.EMPTY_MAP;
        INSTANCE = lazyInstance;
    }

    public static LazyInstance getInstance() {
        LazyInstance lazyInstance = instance;
        if (lazyInstance != null) {
            return lazyInstance;
        }
        synchronized (LazyInstance.class) {
            // Re-read under the lock so that two threads racing past the first check build only
            // one instance.
            LazyInstance lazyInstance2 = instance;
            if (lazyInstance2 != null) {
                return lazyInstance2;
            }
            int i = NativeConstants.DEFAULT_VALUE;
            LazyInstance lazyInstanceLoadExtensionRegistry = ResultsKt.loadExtensionRegistry();
            instance = lazyInstanceLoadExtensionRegistry;
            return lazyInstanceLoadExtensionRegistry;
        }
    }

}
