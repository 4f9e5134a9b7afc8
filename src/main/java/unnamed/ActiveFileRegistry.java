/*
 * Keeps two data stores from using one file at once: register claims a path in a shared static set
 * under LOCK, and releaser returns the object that later gives the claim back.
 */
package unnamed;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The files a data store has open, by absolute path: two stores must never use one file at once.
 */
public final class ActiveFileRegistry {
    public static final Object LOCK = new Object();
    public static final Set<String> activeFiles = new HashSet<>();

    private ActiveFileRegistry() {
    }

    /** Marks file as in use; throws when another store already uses it. */
    public static void register(File file) {
        // Keyed by the absolute, not the canonical, path, so two spellings of one file through
        // '..' count as different files.
        String path = file.getAbsolutePath();
        synchronized (LOCK) {
            // Set.add returns false for a path already present. The check and the insert happen
            // under one lock, so two racing registers cannot both succeed.
            if (!activeFiles.add(path)) {
                throw new IllegalStateException("There are multiple DataStores active for the same file: " + path
                        + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
            }
        }
    }

    /** A supplier that, when asked, marks file as no longer in use (FunctionWrapper kind 12). */
    public static FunctionWrapper releaser(File file) {
        return new FunctionWrapper(12, file);
    }
}
