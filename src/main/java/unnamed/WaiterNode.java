/*
 * A node records the thread that builds it. unpark clears that field before waking the thread, so
 * a second unpark of the same node finds null and does nothing.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * A thread blocked waiting for a future, kept in a linked stack.
 */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        this.thread = Thread.currentThread();
    }

    /** Wakes the waiting thread, if it still waits. */
    public void unpark() {
        Thread waiting = thread;
        if (waiting != null) {
            thread = null;
            LockSupport.unpark(waiting);
        }
    }
}
