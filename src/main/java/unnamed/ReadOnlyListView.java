/*
 * Presents a ProtoListWrapper as a random-access List: get goes to the wrapper, size goes to its
 * items list, and iteration goes to the read-only iterator classes. Mutators inherited from
 * AbstractList throw UnsupportedOperationException. getReadOnlyList wraps items in
 * Collections.unmodifiableList, a live view that reflects later changes.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyListView extends AbstractList implements RandomAccess, ListProvider {
    public final ProtoListWrapper source;

    public ReadOnlyListView(ProtoListWrapper protoListWrapper) {
        this.source = protoListWrapper;
    }

    @Override
    public final Object get(int i) {
        return this.source.get(i);
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyIteratorImpl(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReadOnlyListIteratorImpl(this, i);
    }

    @Override
    public final int size() {
        return this.source.items.size();
    }

    @Override
    public final List getReadOnlyList() {
        return Collections.unmodifiableList(this.source.items);
    }

    @Override
    public final ListProvider asRandomAccess() {
        return this;
    }
}
