/*
 * Runs submitted commands one at a time, in order, on a delegate executor. execute wraps each
 * command in a TaskRunnable and queues it under lock. If no task is active, it calls scheduleNext,
 * which polls the next wrapper into active and hands it to the delegate. When the queue is empty,
 * scheduleNext sets active to null, so the next execute call starts its task at once. kind changes
 * only null checks and how the wrapper is built, not the ordering.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Queues tasks in submission order and hands them to a delegate, starting one only while none is
 * active; each task releases the executor when it ends (release), which starts the next.
 */
public final class SerialExecutor implements Executor, Releasable {
    public Runnable active;
    public final Executor delegate;
    public final ArrayDeque tasks;
    public final int kind;
    public final Object lock;

    /**
     * Kind 1 checks that delegate is not null. Every kind starts with an empty queue and its own
     * lock object.
     */
    public SerialExecutor(Executor delegate, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                delegate.getClass();
                this.delegate = delegate;
                tasks = new ArrayDeque();
                lock = new Object();
                return;
            default:
                this.delegate = delegate;
                tasks = new ArrayDeque();
                lock = new Object();
                return;
        }
    }

    /**
     * Creates an executor of kind 2, which takes the same paths as kind 0.
     */
    public SerialExecutor(Executor dispatcher) {
        kind = 2;
        lock = new Object();
        tasks = new ArrayDeque();
        delegate = dispatcher;
    }

    public final void scheduleNext() {
        switch (kind) {
            case 0:
                synchronized (lock) {
                    Runnable runnable = (Runnable) tasks.poll();
                    active = runnable;
                    if (runnable != null) {
                        // The delegate is called while lock is held. Java monitors are reentrant,
                        // so execute can call scheduleNext from inside its own synchronized block.
                        delegate.execute(runnable);
                    }
                }
                return;
            case 1:
                synchronized (lock) {
                    Object pendingTask = tasks.poll();
                    active = (Runnable) pendingTask;
                    if (pendingTask != null) {
                        delegate.execute(active);
                    }
                }
                return;
            default:
                synchronized (lock) {
                    Runnable next = (Runnable) tasks.poll();
                    active = next;
                    if (next != null) {
                        delegate.execute(next);
                    }
                }
        }
    }

    /** Called by a task when it ends: hands the next queued task to the delegate. */
    @Override
    public final void release() {
        scheduleNext();
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                synchronized (lock) {
                    tasks.add(new TaskRunnable(2, this, command));
                    if (active == null) {
                        scheduleNext();
                    }
                }
                return;
            case 1:
        command.getClass();
        synchronized (lock) {
            // Kind 1 rejects a null command and passes its arguments to the wrapper in a different
            // order than kinds 0 and 2.
            tasks.offer(new TaskRunnable(22, command, this));
            if (active == null) {
                scheduleNext();
            }
        }
        return;
        }
        synchronized (lock) {
            tasks.add(new TaskRunnable(2, this, command));
            if (active == null) {
                scheduleNext();
            }
        }
    }
}
