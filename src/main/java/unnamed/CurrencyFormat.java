/*
 * Exposes one shared immutable empty list under two names.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's shared empty list (emptyList()), as the callers name it. */
public final class CurrencyFormat {
    /**
     * Immutable: adding to or removing from it throws UnsupportedOperationException, so callers
     * must copy it before changing it.
     */
    public static final List EMPTY = Collections.emptyList();
    /** The same empty list, under the name DataImportTask uses as its fallback. */
    public static final List defaultList = EMPTY;

    private CurrencyFormat() {
    }
}
