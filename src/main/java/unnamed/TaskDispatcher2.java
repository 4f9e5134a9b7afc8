/*
 * Coroutine dispatcher base with a lazily created FIFO of Runnables and a use count in two parts.
 * shutdown runs when a release leaves the count at zero or below after a retain(false).
 */
package unnamed;

import kotlin.collections.ArrayDeque;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class TaskDispatcher2 extends CoroutineDispatcher {
    public static final int DEFAULT_FLAGS = 0;
    public long refCount;
    public boolean shutdownRequested;
    public ArrayDeque<Runnable> taskQueue;

    public final void enqueue(Runnable task) {
        ArrayDeque<Runnable> queue = this.taskQueue;
        if (queue == null) {
            queue = new ArrayDeque<>();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    /**
     * highWord moves the count by 2^32 (4294967296) instead of 1. Example: retain(true),
     * retain(false), release(false) leaves 2^32, so shutdown is not called.
     */
    public final void release(boolean highWord) {
        long current = this.refCount;
        long delta = 1;
        if (highWord) {
            delta = 4294967296L;
        }
        long updated = current - delta;
        this.refCount = updated;
        if (updated <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void retain(boolean highWord) {
        if (highWord) {
            this.refCount += 4294967296L;
        } else {
            this.refCount++;
        }
        if (!highWord) {
            this.shutdownRequested = true;
        }
    }

    public abstract long runNextEvent();

    public final boolean runNextTask() {
        Runnable task;
        ArrayDeque<Runnable> queue = this.taskQueue;
        // Returns false when no queue exists yet or it is empty; otherwise it runs the head task
        // on the calling thread.
        if (queue == null) {
            return false;
        }
        if (queue.isEmpty()) {
            task = null;
        } else {
            task = queue.removeFirst();
        }
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract void shutdown();
}
