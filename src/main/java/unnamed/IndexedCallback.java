/*
 * Notified of a change at an index within an IoSource; may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IndexedCallback {
    void onChanged(IoSource source, int index) throws IOException;
}
