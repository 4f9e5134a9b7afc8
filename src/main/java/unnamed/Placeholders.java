package unnamed;

/** The text shown where a name is empty (a long dash). */
public final class Placeholders {
    public static final String EMPTY_VALUE = "\u2014";

    private Placeholders() {
    }

    public static String emptyValue() {
        return EMPTY_VALUE;
    }
}
