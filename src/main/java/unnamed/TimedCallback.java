/*
 * Reacts to a completion signal. An exception goes straight to the callback's onError. On success,
 * when waitForCompletion is set, it first starts the worker on a new thread and blocks for at most
 * two seconds, then calls onSuccess with the stored value. Any interrupt during that wait is
 * remembered and re-applied to the thread afterwards.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedCallback implements CompletionListener {
    public final Worker worker;
    public final ResultCallback callback;
    /**
     * When false, success is reported at once without starting the worker.
     */
    public final boolean waitForCompletion;
    public final SuccessResult value;

    public TimedCallback(Worker worker, ResultCallback callback, boolean waitForCompletion, SuccessResult value) {
        this.worker = worker;
        this.callback = callback;
        this.waitForCompletion = waitForCompletion;
        this.value = value;
    }

    @Override
    public final void onComplete(Exception exception) {
        if(exception != null) {
            this.callback.onError(exception);
            return;
        }
        if(this.waitForCompletion) {
            // The latch is handed to the task started on the new thread, and the wait below ends
            // when the latch reaches zero or the time runs out.
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new TaskRunnable(19, this.worker, latch)).start();
            ExecutorService executor = TaskUtils.executor;
            boolean interrupted = false;
            // Waits up to two seconds for the worker; interrupts are deferred until the wait ends.
            try {
                long start = System.nanoTime();
                // 2,000,000,000 ns is two seconds, and the deadline is fixed from the start time.
                long deadline = start + 2000000000L;
                long remaining = 2000000000L;
                while(true) {
                    try {
                        // The result of await is ignored, so a timeout and a release both lead on
                        // to onSuccess.
                        latch.await(remaining, TimeUnit.NANOSECONDS);
                        break;
                    }
                    catch(InterruptedException ignored) {
                    }
                    // Recomputing from the fixed deadline stops interrupts from stretching the
                    // total wait. For example, an interrupt at 0.5 s leaves about 1.5 s of wait. A
                    // remaining time of zero or less makes await return at once.
                    remaining = deadline - System.nanoTime();
                    interrupted = true;
                }
            }
            catch(Throwable throwable) {
                // Restores the interrupt status before rethrowing, so callers still see the
                // interrupt.
                if(interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw throwable;
            }
            if(interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs after the wait whether the worker finished or the two seconds ran out.
        this.callback.onSuccess(this.value);
    }
}
