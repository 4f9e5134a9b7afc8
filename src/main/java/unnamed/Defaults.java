/*
 * Holds one int constant, ZERO, set to 0 during class initialization.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class Defaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        Map map = Collections.EMPTY_MAP;
    }
}
