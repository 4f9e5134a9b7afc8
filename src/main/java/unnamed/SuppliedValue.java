/*
 * Backed by a ConcurrentHashMap, so threads share it without locks.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The shared set of named values InstanceSupplier hands out: values put under a name are read back
 * by everyone holding the set.
 */
public final class SuppliedValue {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String name) {
        return values.get(name);
    }

    public void put(String name, Object value) {
        // The map rejects null values, so a null put removes the name and a later get returns
        // null.
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }
}
