/*
 * Presents an ImmutableMap's keys as a read-only set without building a new collection. Membership
 * and size come from the map, while iteration, list view and array copying delegate to the given
 * entries list. The two must describe the same map, or size and iteration will disagree.
 */
package unnamed;

public final class MapKeySet extends AbstractSetView {
    public final transient EntryList entries;
    public final transient ImmutableMap keys;

    public MapKeySet(ImmutableMap map, EntryList entries) {
        this.keys = map;
        this.entries = entries;
    }

    @Override
    public final ListView asList() {
        return this.entries;
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present only if the map returns a non-null value for it. The lookup goes
        // through the map instead of scanning the entries.
        return this.keys.get(object) != null;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return this.entries.copyIntoArray(array);
    }

    @Override
    public final boolean isPartialView() {
        // Always reports a partial view, since its storage belongs to the map and the entry list.
        return true;
    }

    @Override
    public final UnmodifiableIterator iteratorImpl() {
        return this.entries.listIterator(0);
    }

    @Override
    public final int size() {
        return this.keys.size;
    }
}
