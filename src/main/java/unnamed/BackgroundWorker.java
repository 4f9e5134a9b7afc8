/*
 * Holds the state a serial task queue needs: the executor, the lock, and the current tail task
 * that the next piece of work is chained onto.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs crash-handling work one task after another: each new task is chained onto tail (under
 * lock) and runs on executor once the previous one finished.
 */
public final class BackgroundWorker {
    public final Object lock = new Object();
    public final Executor executor;
    public Task tail;

    public BackgroundWorker(Executor executor, Task initialTail) {
        this.executor = executor;
        this.tail = initialTail;
    }
}
