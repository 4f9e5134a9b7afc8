/*
 * An AbstractList backed by a fixed array that only implements get and size; the inherited
 * mutators throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A list that cannot change, over a copy of the elements it was made from.
 */
public class ImmutableListView extends AbstractList<Object> implements RandomAccess {
    /**
     * This one shared instance is returned for every zero-count call to fromArray.
     */
    public static final ImmutableListView EMPTY = new ImmutableListView(new Object[0]);
    private final Object[] elements;

    protected ImmutableListView(Object[] elements) {
        this.elements = elements;
    }

    /** A list of the first count elements of array. */
    public static ImmutableListView fromArray(int count, Object[] array) {
        // Copies only the first count elements. A count above array.length pads the copy with
        // nulls, and a negative count throws.
        return count == 0 ? EMPTY : new ImmutableListView(Arrays.copyOf(array, count));
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to size - 1 throws ArrayIndexOutOfBoundsException from the array.
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
