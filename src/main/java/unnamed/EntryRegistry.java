/*
 * Both methods synchronize on the registry, so threads that register and look up go through the
 * same lock. Registering a key again replaces its value but keeps the key's first position in the
 * order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A registry of entries by key, in the order they were registered. */
public final class EntryRegistry {
    public final Map<Object, Object> entries = new LinkedHashMap<>();

    public synchronized void register(Object key, Object value) {
        entries.put(key, value);
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }
}
