package unnamed;

/**
 * Kotlin's blank and empty checks of a CharSequence.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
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
}
