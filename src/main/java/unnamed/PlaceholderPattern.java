/*
 * Exposes an int constant DEFAULT, set to zero at class load.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PlaceholderPattern {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
