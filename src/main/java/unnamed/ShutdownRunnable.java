/*
 * Run as a cleanup task, it stops new submissions to the executor, then either forces a stop at
 * once or first waits briefly, depending on kind.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shuts an executor down when the process exits. Kind 1 lets queued work finish for up to two
 * seconds before stopping what is still running.
 */
public final class ShutdownRunnable implements Runnable {
    public final int kind;
    public final ExecutorService executor;

    public ShutdownRunnable(int kind, ExecutorService executor) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public void run() {
        // shutdown comes first, so no new tasks are accepted before the wait or the forced stop.
        executor.shutdown();
        if (kind != 1) {
            executor.shutdownNow();
            return;
        }
        try {
            if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                Log.d("TaskUtils", "Executor did not terminate in time; forcing shutdown.");
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the interrupted wait cleared, so later code still
            // sees the interruption.
            Thread.currentThread().interrupt();
            executor.shutdownNow();
        }
    }
}
