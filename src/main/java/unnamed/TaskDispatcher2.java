package unnamed;

/**
 * refCount packs two counts into one long: highWord steps add 2^32, and plain steps add 1. One
 * highWord retain plus two plain retains gives 4294967298.
 */
public abstract class TaskDispatcher2 extends m30 {
    public static final int DEFAULT_FLAGS = 0;
    public long refCount;
    public boolean shutdownRequested;
    public zc taskQueue;

    public final void enqueue(kh0 task) {
        zc queue = this.taskQueue;
        if (queue == null) {
            queue = new zc();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    /**
     * shutdown runs when the count drops to zero or below, but only after a plain retain has set
     * shutdownRequested.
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

    /**
     * Runs at most one queued task. Returns false when no queue exists or the queue is empty.
     */
    public final boolean runNextTask() {
        kh0 task;
        zc queue = this.taskQueue;
        if (queue == null) {
            return false;
        }
        if (queue.isEmpty()) {
            task = null;
        } else {
            task = (kh0) queue.removeFirst();
        }
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract void shutdown();
}
