/*
 * Receives a batch of data with the CallbackSource that produced it.
 */
package unnamed;

import java.util.List;

public interface BatchCallback {
    void onBatchReady(CallbackSource source, List data);
}
