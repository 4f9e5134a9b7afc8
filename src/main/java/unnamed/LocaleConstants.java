/*
 * Holds a DEFAULT_VALUE of 0; the static block also creates two Locale objects that are not kept.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }

}
