package unnamed;

/**
 * DEFAULT_VALUE is always 0. Loading this class also loads NativeConstants.
 */
public abstract class Defaults2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure NativeConstants is initialized.
        int ignored = NativeConstants.DEFAULT_VALUE;
    }
}
