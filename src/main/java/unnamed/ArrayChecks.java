/*
 * Null check over the first elements of an array, returning the same array.
 */
package unnamed;

/**
 * Checks on arrays a collection is built from.
 */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Throws when one of the first count elements is null, naming its index. */
    public static Object[] checkElementsNotNull(int count, Object[] array) {
        // A count above array.length raises ArrayIndexOutOfBoundsException; elements from count on
        // are not checked.
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
