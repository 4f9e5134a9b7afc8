/*
 * Provides a shared java.util.logging Logger named after this class, reached through the static
 * field.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public abstract class HttpMethodConstants {
    public static final Logger logger = Logger.getLogger(HttpMethodConstants.class.getName());

    static {
        Arrays.sort(new String[]{"DELETE", "GET", "POST", "PUT"});
    }
}
