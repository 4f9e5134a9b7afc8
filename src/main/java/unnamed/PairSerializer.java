/*
 * Joins a set of VersionTag entries into one string of name/version pairs. The string is computed
 * once in the constructor and kept alongside the store callback.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class PairSerializer {
    public final String serialized;
    public final Callback2 store;

    public PairSerializer(Set set, Callback2 store) {
        this.store = store;
        this.serialized = serialize(set);
    }

    public static String serialize(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            VersionTag frame = (VersionTag) iterator.next();
            sb.append(frame.name);
            sb.append('/');
            sb.append(frame.version);
            // The separator is added only between entries: tags a/1 and b/2 give "a/1 b/2", and an
            // empty set gives an empty string. The order follows the set's iterator.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
