/*
 * run() is called directly, so the cancellation completes on the calling thread before
 * cancelWorkById returns. An id that is not a UUID string makes UUID.fromString throw
 * IllegalArgumentException.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.UUID;

/**
 * Cancels one piece of work by its id through WorkManager: its work spec (and the work that
 * depends on it) is marked cancelled, a running worker is stopped, and the schedulers drop it.
 */
public final class WorkCanceller {
    private WorkCanceller() {
    }

    public static void cancelWorkById(WorkManagerImpl workManager, String workSpecId) {
        CancelWorkRunnable.forId(UUID.fromString(workSpecId), workManager).run();
    }
}
