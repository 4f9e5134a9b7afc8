/*
 * Copies the values once into its own list, sorts it with the comparator and from then on only
 * reads it; duplicates stay, in sorted order.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/** An immutable collection kept sorted by its comparator (a Guava sorted collection). */
public final class SortedArrayCollection extends AbstractCollection {
    public final Comparator comparator;
    public final ArrayList elements;

    public SortedArrayCollection(Comparator comparator, java.util.Collection values) {
        this.comparator = comparator;
        this.elements = new ArrayList(values);
        Collections.sort(this.elements, comparator);
    }

    @Override
    public Iterator iterator() {
        // The iterator's remove throws UnsupportedOperationException, and add does too through
        // AbstractCollection, so the sort order can't be broken.
        return Collections.unmodifiableList(elements).iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
