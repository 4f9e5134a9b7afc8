/*
 * Compares two values through the left one's compareTo, using one shared instance. A null left
 * value throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

/** Orders Comparable values by their natural order (Guava's natural ordering). */
public final class NaturalOrdering implements Comparator<Comparable> {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public int compare(Comparable left, Comparable right) {
        return left.compareTo(right);
    }
}
