/*
 * Keeps the outcome in one volatile field, where null means unsettled and a private marker stands
 * for a null result, so set(null) still counts as done. complete is the only writer. Under the
 * object's lock it stores the outcome, detaches the listener stack, and wakes both the waiter
 * nodes and the threads waiting on the monitor. It then runs the listeners outside the lock.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * A future set once from outside: set or setException settles it, get blocks until then, and the
 * listeners added run once it is settled (at once when added later).
 */
public class SettableFutureBase {
    private static final Object NULL = new Object();
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;

    public boolean isDone() {
        return value != null;
    }

    public boolean set(Object result) {
        // Returns false when the future is already settled; whichever of set, setException or
        // cancel comes first wins.
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable failure) {
        return complete(new FailureWrapper(failure));
    }

    public boolean cancel() {
        // Cancellation is stored as a failure whose cause is a CancellationException, which get
        // rethrows without wrapping.
        return complete(new FailureWrapper(new CancellationException("Future was cancelled")));
    }

    public synchronized void addListener(Runnable task, Executor executor) {
        ListenerNode node = new ListenerNode(task, executor);
        // When already settled, the listener runs at once while the lock is still held.
        if (value != null) {
            node.run();
            return;
        }
        // Pushed on the front, so the stack runs newest first until complete reverses it.
        node.next = listeners;
        listeners = node;
    }

    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop guards against spurious wakeups; an interrupt while waiting throws
            // InterruptedException.
            while (value == null) {
                wait();
            }
        }
        Object settled = value;
        if (settled instanceof FailureWrapper) {
            Throwable cause = ((FailureWrapper) settled).cause;
            if (cause instanceof CancellationException) {
                throw (CancellationException) cause;
            }
            // Any other failure is wrapped in ExecutionException, with the original as its cause.
            throw new ExecutionException(cause);
        }
        return settled == NULL ? null : settled;
    }

    private boolean complete(Object settled) {
        ListenerNode toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = settled;
            toRun = listeners;
            listeners = null;
            for (WaiterNode waiter = waiters; waiter != null; waiter = waiter.next) {
                waiter.unpark();
            }
            waiters = null;
            notifyAll();
        }
        // Listeners were pushed onto a stack; run them in the order they were added.
        ListenerNode reversed = null;
        while (toRun != null) {
            ListenerNode next = toRun.next;
            toRun.next = reversed;
            reversed = toRun;
            toRun = next;
        }
        for (ListenerNode node = reversed; node != null; node = node.next) {
            node.run();
        }
        return true;
    }
}
