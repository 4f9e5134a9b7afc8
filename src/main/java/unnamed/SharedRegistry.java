/*
 * Lazily creates one Random for the process and hands the same instance to every caller.
 */
package unnamed;

import java.util.Random;

/**
 * Shared platform services created once for the whole app: here the default random source.
 */
public final class SharedRegistry {
    public static final SharedRegistry INSTANCE = new SharedRegistry();
    private volatile Random random;

    private SharedRegistry() {
    }

    /** Creates the shared services if that has not happened yet. */
    public void ensureInitialized() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check stops two threads from each creating a Random.
        if (random == null) {
            synchronized (this) {
                if (random == null) {
                    random = new Random();
                }
            }
        }
    }

    public Random random() {
        ensureInitialized();
        return random;
    }
}
