/*
 * Returns whatever Placeholders.emptyValue gives, so both always hold the same text.
 */
package unnamed;

/** Stand-in texts for empty fields; the same dash the order list shows. */
public final class StringDefaults {
    private StringDefaults() {
    }

    public static String defaultName() {
        return Placeholders.emptyValue();
    }
}
