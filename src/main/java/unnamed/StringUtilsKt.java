/*
 * Each check picks between the case-sensitive and the case-insensitive String method by its flag,
 * whatever the method's name says.
 */
package unnamed;

/** Kotlin's String comparisons with an ignoreCase flag, as the callers name them. */
public final class StringUtilsKt {
    private StringUtilsKt() {
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        // Two nulls are equal, and a null against any text is unequal with or without ignoreCase.
        if (first == null) {
            return second == null;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return equals(first, second, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.endsWith(suffix);
        }
        // The region starts suffix.length() before the end, and a longer suffix gives a negative
        // start and false; ("A.PDF", ".pdf", true) compares from index 1 and is true.
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
