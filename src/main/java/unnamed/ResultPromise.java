/*
 * Keeps the settled value in one AtomicReference whose private PENDING sentinel marks the
 * unsettled state. Because both settling calls use compareAndSet from PENDING, only the first one
 * wins.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A one-shot promise of a result: the first complete or cancelWith call settles it, later ones
 * are ignored. Callers read the settled state through isDone, isCanceled and get.
 */
public final class ResultPromise {
    private static final Object PENDING = new Object();
    private final AtomicReference<Object> state = new AtomicReference<>(PENDING);
    private volatile boolean canceled;
    private volatile Throwable cancelCause;

    /** Settles the promise with the value (a FailureResult stands for a failure). */
    public boolean complete(Object value) {
        return state.compareAndSet(PENDING, value);
    }

    /** Settles the promise as canceled, with an optional cause. */
    public boolean cancelWith(Throwable cause) {
        // Cancelling stores null as the value, so get returns null. complete(null) looks the same
        // to get, and only isCanceled tells the two apart.
        if (state.compareAndSet(PENDING, null)) {
            // The cause is written before the volatile canceled flag, so a reader that sees
            // canceled as true also sees the cause.
            cancelCause = cause;
            canceled = true;
            return true;
        }
        return false;
    }

    public boolean isDone() {
        return state.get() != PENDING;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Throwable getCancelCause() {
        return cancelCause;
    }

    /** The settled value, or null while pending or when canceled. */
    public Object get() {
        Object value = state.get();
        return value == PENDING ? null : value;
    }
}
