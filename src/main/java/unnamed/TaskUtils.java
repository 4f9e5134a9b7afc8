/*
 * Blocks the caller until a Play services Task finishes or a timeout passes, then turns the
 * outcome into a normal return or a thrown exception. Completion listeners run on one
 * single-thread executor built in the static initializer, and a shutdown hook thread is registered
 * with it.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskUtils {
    public static final ExecutorService executor;

    static {
        NumberedThreadFactory threadFactory = new NumberedThreadFactory(new AtomicLong(1L));
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        // One core and one maximum thread with an unbounded queue, so listeners run one at a time
        // in order; DiscardPolicy silently drops anything the executor rejects.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, discardPolicy);
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
        Runtime.getRuntime().addShutdownHook(new Thread(new ShutdownRunnable(1, unconfigurableExecutorService), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        executor = unconfigurableExecutorService;
    }

    // Waits a bounded time (shorter on the main thread) and returns or rethrows the task's outcome.
    public static void awaitTask(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The latch is handed to the listener, which runs on executor when the task completes.
        task.addOnCompleteListener(executor, new LatchCountDown(6, countDownLatch));
        // The main thread waits at most 3000 ms and other threads 4000 ms; the boolean from await
        // is ignored, and the outcome is taken from the task's state instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000L, TimeUnit.MILLISECONDS);
        }
        if (task.isSuccessful()) {
            // The result is fetched but discarded; a successful task simply returns.
            task.getResult();
            return;
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        // Complete but neither successful nor canceled means the task failed, so its exception is
        // wrapped in IllegalStateException.
        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }
        // Reached when the task is still running after the wait.
        throw new TimeoutException();
    }
}
