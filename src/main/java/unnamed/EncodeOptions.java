/*
 * Options are kept in a mutable HashMap keyed by name. set returns this so calls can be chained,
 * and get gives null for a key that was never set.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Named options of a decode or encode step (Glide's Options). */
public final class EncodeOptions {
    public final Map<String, Object> values = new HashMap<>();

    public final Object get(String key) {
        return values.get(key);
    }

    public final EncodeOptions set(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
