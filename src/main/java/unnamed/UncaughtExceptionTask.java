/*
 * Captures everything about one crash at construction, so it can be written later on another
 * thread. It works either as a Callable or as a Continuation chained after an earlier task, and
 * both paths call handler.writeFatal with the same captured values.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * The work of handling one uncaught exception, run on the crash worker after the work queued
 * before it: records it as a fatal crash.
 */
public final class UncaughtExceptionTask implements Callable<Object>, Continuation<Object, Task<Object>> {
    public final CrashHandler handler;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final EventStore store;

    public UncaughtExceptionTask(CrashHandler handler, long timestampMillis, Throwable throwable, Thread thread, EventStore store) {
        this.handler = handler;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.store = store;
    }

    @Override
    public Object call() {
        handler.writeFatal(timestampMillis, throwable, thread, store);
        return null;
    }

    /** Runs after the previous task of the queue, whatever its outcome. */
    @Override
    public Task<Object> then(Task<Object> previous) {
        // The previous task is never read, so a failed or cancelled earlier step does not stop the
        // crash from being written; the result is wrapped in an already completed task.
        return Tasks.forResult(call());
    }
}
