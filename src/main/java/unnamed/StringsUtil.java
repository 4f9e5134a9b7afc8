/*
 * Thin delegates: isBlank goes to StringUtils, and lastIndexOf ignores mask and searches the whole
 * text.
 */
package unnamed;

/**
 * Kotlin's string checks (isBlank, isEmpty, lastIndexOf with its default-argument mask).
 */
public final class StringsUtil {

    private StringsUtil() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    /** The last index of part in text, -1 when absent (mask: Kotlin's default-argument mask). */
    public static int lastIndexOf(String text, int mask, String part) {
        // An empty part gives text.length().
        return text.lastIndexOf(part);
    }
}
