/*
 * Static checks on a CharSequence that must not be null; isEmpty and isEmptyText always give the
 * same answer.
 */
package unnamed;

/**
 * Kotlin's blank and empty checks of a CharSequence, and its split's limit check.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            // Character.isWhitespace is checked char by char, so an empty text counts as blank and
            // a non-breaking space does not count as whitespace.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static boolean isEmptyText(CharSequence text) {
        return text.length() == 0;
    }

    /** A split's limit (the most parts, 0 for all) can't be negative. */
    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
