/*
 * Links a Play services Task to a CountDownLatch so that a blocked thread can wait for the task.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Counts a latch down when the task it listens to completes, so a thread waiting on the latch
 * wakes. kind 6 is the "task completed" listener.
 */
public final class LatchCountDown implements OnCompleteListener<Object> {
    public final int kind;
    public final CountDownLatch latch;

    public LatchCountDown(int kind, CountDownLatch latch) {
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Counts down on any completion, so success, failure and cancellation all release the
        // waiting thread.
        latch.countDown();
    }
}
