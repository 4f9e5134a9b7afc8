/*
 * Wraps Collections.singletonList, which allows a null element and throws on add, remove or set.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's {@code listOf(element)}: an immutable one-element list. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
