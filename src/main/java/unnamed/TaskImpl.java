/*
 * Holds a one-shot outcome behind one lock: whichever of setResult, setException or cancel runs
 * first sets complete under that lock, and any later call either throws or returns false. Until
 * then listeners wait as executor and listener pairs. When the task completes, they are copied out
 * and each is handed to its own executor outside the lock. Readers use isComplete, failure and
 * value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that completes once, with a value, a failure or a cancellation, and then tells each
 * registered CompletionListener on that listener's executor (listeners added later are told at once).
 */
public final class TaskImpl {
    private final Object lock = new Object();
    /**
     * Each entry is {executor, listener}; notifyListeners reads index 0 as the Executor and index
     * 1 as the CompletionListener, so addListener must keep that order.
     */
    private final List<Object[]> listeners = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    /** The failure the task ended with, or null when it succeeded, was canceled or is running. */
    public Exception failure() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The task's value; a failed task rethrows its failure, an unfinished one throws. */
    public Object value() {
        synchronized (lock) {
            // Checks run in this order: an unfinished task throws, then a canceled one throws,
            // then a failure is rethrown wrapped in RuntimeException. Only a successful task
            // reaches the return, and its value may be null because setResult accepts null.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new IllegalStateException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        // Listeners are dispatched after the lock is released, so an executor that runs inline
        // does not run the listener while the lock is held.
        notifyListeners();
    }

    public void setException(Exception failure) {
        // A null failure is rejected before the lock and leaves the task unchanged; a stored null
        // would make the task read as a success in value().
        if (failure == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = failure;
        }
        notifyListeners();
    }

    /** Cancels an unfinished task; returns false when it had already completed. */
    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyListeners();
        return true;
    }

    public TaskImpl addListener(Executor executor, CompletionListener listener) {
        boolean runNow;
        synchronized (lock) {
            // Reading complete and adding the pair under the same lock that the completion methods
            // use means a listener is either stored before completion, and then picked up by
            // notifyListeners, or sees complete and runs here. It is never lost and never told
            // twice.
            runNow = complete;
            if (!runNow) {
                listeners.add(new Object[] {executor, listener});
            }
        }
        if (runNow) {
            executor.execute(() -> listener.onComplete(this));
        }
        return this;
    }

    private void notifyListeners() {
        List<Object[]> toNotify;
        synchronized (lock) {
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : toNotify) {
            CompletionListener listener = (CompletionListener) entry[1];
            ((Executor) entry[0]).execute(() -> listener.onComplete(this));
        }
    }
}
