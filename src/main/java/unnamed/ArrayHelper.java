/*
 * Copies the non-null elements of an array into a new mutable list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's Array.filterNotNull: the non-null elements, in order. */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static List filterNotNull(Object[] elements) {
        ArrayList list = new ArrayList();
        // An empty or all-null array gives an empty list, never null.
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
