/*
 * Static list builders for Java code; each returns a different kind of list, so check whether it
 * can change before adding to one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Kotlin's list builders (listOf, listOfNotNull) for Java callers.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** The elements as a list, in order (listOf(*elements)). */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // No elements gives the shared immutable empty list; otherwise a fixed-size view backed by
        // the argument array.
        return elements.length == 0 ? Collections.<T>emptyList() : Arrays.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        // Unlike listOf, even an empty call returns an Arrays.asList view.
        return Arrays.asList(elements);
    }

    /** A list of the one element. */
    public static <T> List<T> singletonListOf(T element) {
        return Collections.singletonList(element);
    }

    /** The elements that are not null, in order. */
    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        // A new ArrayList, so the result can be modified.
        ArrayList<T> list = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
