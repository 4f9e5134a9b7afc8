/*
 * Tasks run in submission order, one at a time. A task that throws ends its thread, and the
 * executor starts another for the tasks after it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs submitted tasks one after another on a background thread of its own. */
public final class WorkerQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
