/*
 * Factory building a Component2 from a context, resource format string and Config.
 */
package unnamed;

import android.content.Context;

public interface ProcessorFactory {
    Component2 create(Context context, String resourceFormat, Config config);
}
