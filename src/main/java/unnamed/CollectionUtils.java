package unnamed;

import java.util.Collection;

/**
 * The size hint Kotlin uses to presize a list mapped from an Iterable.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The collection's size, or defaultSize when iterable is not a Collection. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }
}
