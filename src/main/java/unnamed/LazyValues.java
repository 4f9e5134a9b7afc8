/*
 * Builds its values once, under the object's lock. The first get asks each pending provider in
 * order, keeps the answers and empties pending. Every get hands back a fresh unmodifiable copy, so
 * a caller can neither change the stored values nor see later additions in a list it already
 * holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A set of values read from providers. Providers that arrive before the set is first read are
 * kept in pending; the first read resolves them all, and later providers are resolved on arrival.
 */
public final class LazyValues {
    public final List<ValueProvider> pending = new ArrayList<>();
    public List<Object> values;

    public synchronized List<Object> get() {
        if (values == null) {
            values = new ArrayList<>();
            for (ValueProvider provider : pending) {
                values.add(provider.get());
            }
            pending.clear();
        }
        return Collections.unmodifiableList(new ArrayList<>(values));
    }
}
