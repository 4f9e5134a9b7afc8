/*
 * Iterates the ArrayMap's table, where pair i sits at index 2i (key) and 2i+1 (value). Each
 * PairEntry holds only a pair index and reads the table on every call. The view keeps no copy:
 * size and hasNext read map.size live, so removals through the iterator lower the bound as they
 * happen. kind is stored but never read here.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * The entry set of an {@link ArrayMap} (kind 0, the only kind its callers make): a live view of the
 * map's pairs in table order. Entries write their values through to the map, and the iterator's
 * remove takes the pair out of the map.
 */
public final class EntrySetView extends AbstractSet {
    public final int kind;
    public final ArrayMap map;

    public EntrySetView(int kind, ArrayMap map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            private int next;
            private boolean removable;

            @Override
            public boolean hasNext() {
                return next < map.size;
            }

            @Override
            public Object next() {
                if (next >= map.size) {
                    throw new NoSuchElementException();
                }
                // Allows exactly one remove for the pair just returned; remove clears the flag
                // again.
                removable = true;
                return new PairEntry(next++);
            }

            @Override
            public void remove() {
                if (!removable) {
                    throw new IllegalStateException();
                }
                removable = false;
                // Stepping the cursor back makes the next call return the pair now at the removed
                // position. For example, after next() returned pair 2 (next was 3), next becomes
                // 2, table index 4 goes to removeAt, and the following next() returns pair 2.
                next--;
                // removeAt takes a table index, so the pair index is doubled: pair n starts at
                // index 2n.
                map.removeAt(next << 1);
            }
        };
    }

    @Override
    public final int size() {
        return map.size;
    }

    /** One pair of the map's table, found by its pair index. */
    private final class PairEntry implements Map.Entry {
        /**
         * An entry is tied to its position, not its key. It reads whatever pair is at that index
         * when it is called, which need not be the pair it was created for.
         */
        private final int index;

        PairEntry(int index) {
            this.index = index;
        }

        @Override
        public Object getKey() {
            return map.table[index << 1];
        }

        @Override
        public Object getValue() {
            return map.table[(index << 1) + 1];
        }

        @Override
        public Object setValue(Object value) {
            // The value is written straight into the map's table, which is how setValue changes
            // the map itself.
            int valueIndex = (index << 1) + 1;
            Object previous = map.table[valueIndex];
            map.table[valueIndex] = value;
            return previous;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry other = (Map.Entry) obj;
            // equals and hashCode follow the Map.Entry contract, so these entries compare equal to
            // entries from other map types with the same key and value.
            return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }
}
