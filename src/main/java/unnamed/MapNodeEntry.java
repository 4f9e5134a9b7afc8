/*
 * A mutable map entry holding a Comparable key, its value and the map that owns it. Ordering uses
 * the key alone, while equals and hashCode follow the Map.Entry rules, so it equals any entry with
 * an equal key and value. Each value change first calls checkMutable on the owner.
 */
package unnamed;

import java.util.Map;

public final class MapNodeEntry implements Map.Entry, Comparable {
    public final MapOwner owner;
    public final Comparable key;
    public Object value;

    public MapNodeEntry(MapOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Only keys are compared. Comparing with anything other than a MapNodeEntry throws
        // ClassCastException.
        return this.key.compareTo(((MapNodeEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key2 = entry.getKey();
        Object ownKey = this.key;
        // A null key or value matches only null; otherwise equals decides.
        if (ownKey == null ? key2 != null : !ownKey.equals(key2)) {
            return false;
        }
        Object value2 = this.value;
        Object value3 = entry.getValue();
        if (value2 == null ? value3 != null : !value2.equals(value3)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object ownKey = this.key;
        int i = 0;
        int hashCode = ownKey == null ? 0 : ownKey.hashCode();
        Object ownValue = this.value;
        if (ownValue != null) {
            i = ownValue.hashCode();
        }
        // The hash is the key hash XOR the value hash, with 0 standing for null, as Map.Entry
        // requires. An entry whose key and value are equal hashes to 0.
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object value2) {
        // The owner check runs before the write, so if checkMutable throws, the value stays
        // unchanged.
        this.owner.checkMutable();
        Object old = this.value;
        this.value = value2;
        return old;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // Builds "key=value" in a builder sized to the exact length.
        return FileNameHelper.concat(new StringBuilder(valueOf.length() + 1 + valueOf2.length()), valueOf, "=", valueOf2);
    }
}
