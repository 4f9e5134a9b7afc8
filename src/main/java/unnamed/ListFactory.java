/*
 * Builds ProductList values from one element or from the front of an array. The elements are
 * checked first, then copied into a new array, so later writes to the caller's array do not reach
 * the list.
 */
package unnamed;

import java.util.Arrays;

/**
 * Makes product lists (immutable; null elements are rejected).
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static ProductList of(Object element) {
        return ofArray(1, new Object[] {element});
    }

    /** The first count elements of array, copied. */
    public static ProductList ofArray(int count, Object[] array) {
        ArrayChecks.checkElementsNotNull(count, array);
        return new ProductList(Arrays.copyOf(array, count));
    }
}
