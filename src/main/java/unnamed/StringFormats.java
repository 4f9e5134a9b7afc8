/*
 * Static helpers that glue strings together. The builder forms change the builder passed in, and
 * the hash helpers use plain int arithmetic that wraps on overflow.
 */
package unnamed;

/** String building helpers (Kotlin's string templates as the decompiler left them). */
public final class StringFormats {
    private StringFormats() {
    }

    /** prefix followed by value, e.g. "negative size: -1". */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** prefix followed by value, under the name ResultsKt uses. */
    public static String format(int value, String prefix) {
        // Gives the same result as prefixed.
        return prefix + value;
    }

    /** Appends the three parts to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second, String third) {
        // Any text already in builder stays in front of the parts and is part of the returned
        // string.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** Two-part form: appends both parts to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** first + middle + last, e.g. the bold-quoted order number "<b>'PO1'</b>". */
    public static String r(String first, String middle, String last) {
        return first + middle + last;
    }

    /** Hash step used by generated equals/hashCode: (hash * factor) plus a long's hash. */
    public static int combineHash(long value, int hash, int factor) {
        // The hash is added before multiplying: combineHash(5, 1, 31) gives (1 + 5) * 31 = 186,
        // since Long.hashCode(5) is 5.
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combineIntHash(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    /** The failure for an element the caller did not expect while iterating. */
    public static IllegalStateException unexpectedElement(Object iterator) {
        // Only builds the exception; the caller must throw it.
        return new IllegalStateException("Unexpected element from " + iterator);
    }
}
