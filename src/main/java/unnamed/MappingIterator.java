/*
 * Read-only iterator over the source's IterableSource that passes each element through the
 * Function1 stored in source.order before returning it. hasNext goes straight to the delegate, and
 * remove always throws.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final Iterator delegate;
    public final TreeIterable source;

    public MappingIterator(TreeIterable treeIterable) {
        this.source = treeIterable;
        this.delegate = ((IterableSource) treeIterable.source).iterator();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return ((Function1) this.source.order).invoke(this.delegate.next());
    }
}
