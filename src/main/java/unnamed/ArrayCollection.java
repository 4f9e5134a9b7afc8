/*
 * Fixed collection over an array that copies it only in toArray.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection view of an array (Kotlin's ArrayAsCollection), used to copy an array into
 * a list. isVarargs only records where the array came from.
 */
public final class ArrayCollection extends AbstractCollection {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayCollection(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator iterator() {
        // Iterates the array itself, so changes to its elements show through, and remove throws
        // UnsupportedOperationException.
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        // Returns a fresh Object[] copy, so a caller changing it leaves values untouched.
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
