package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Static helpers that the bindings and models share.
 */
public final class ViewFinder {

    /** The enum's constants in declaration order, as Kotlin's entries list. */
    public static <E extends Enum<E>> EnumEntries<E> toEnumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
