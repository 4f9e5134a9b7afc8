/*
 * Holds one shared immutable empty list; adding to it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared immutable empty list (Kotlin's {@code emptyList()}). */
public final class EmptyCollection {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyCollection() {
    }
}
