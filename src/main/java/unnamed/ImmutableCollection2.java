/*
 * Base for read-only collections. Every mutating method inherited from AbstractCollection is final
 * and throws UnsupportedOperationException, while subclasses supply size, contains, iteration and
 * copyElements. iterator() delegates to createIterator. Both toArray forms go through
 * toArray(Object[]), which either copies a slice of a subclass's backing array directly or sizes
 * the destination and asks copyElements to fill it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection2<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public ImmutableCollection2() {
    }

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends E> elementsToAdd) {
        throw new UnsupportedOperationException();
    }

    public abstract ImmutableListView createCursor();

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object object);

    public abstract int copyElements(Object[] dst);

    /**
     * Null by default, which sends toArray down the copyElements path. A subclass that returns an
     * array here must also override getStartIndex and getEndIndex, because the defaults throw.
     */
    public Object[] getBackingArray() {
        return null;
    }

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isEmptyState();

    public abstract com.google.common.collect.UnmodifiableIterator createIterator();

    @Override
    public Iterator iterator() {
        return createIterator();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> elementsToRemove) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> elementsToRetain) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator<E> spliterator() {
        // Built over this collection's own iterator and size with a fixed characteristics value,
        // and final so subclasses cannot change it.
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final Object[] toArray() {
        return this.toArray(EMPTY_ARRAY);
    }

    public final Object[] toArray(Object[] other) {
        // Forces a NullPointerException for a null destination before any work is done.
        other.getClass();
        int n = this.size();
        // The destination is too small. Either copy the backing slice directly, keeping the
        // destination's runtime array type, or allocate a new array of length n of that type.
        // Example: size 3 and an empty String[] give a new String[3].
        if (other.length < n) {
            Object[] backingArray = this.getBackingArray();
            if (backingArray != null) {
                return Arrays.copyOfRange(backingArray, this.getStartIndex(), this.getEndIndex(), other.getClass());
            }

            // Shrinking to length zero first means the next copyOf pads only with nulls, so no
            // caller elements carry over.
            if (other.length != 0)
                other = Arrays.copyOf(other, 0);

            other = Arrays.copyOf(other, n);
        } else if (other.length > n) {
            // The destination is larger than needed, so the slot just past the last element is
            // nulled, as the Collection.toArray contract asks.
            other[n] = null;
        }
        this.copyElements(other);
        return other;
    }
}
