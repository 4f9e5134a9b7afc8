/*
 * Runs a task and reports a thrown exception to the CallbackToFutureAdapter completer held in
 * completer.target. The value of kind decides what happens to the future on failure and on
 * success.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class GuardedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;
    public final Callback2 completer;

    public GuardedRunnable(Runnable runnable, Callback2 completer, int i) {
        this.kind = i;
        this.task = runnable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Callback2 completer = this.completer;
        Runnable task = this.task;
        switch (i) {
            // Kind 0 fails the future and rethrows the exception to the caller; on success the
            // future is left unsettled.
            case 0:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((CallbackToFutureAdapter.Completer) completer.target).setException(e);
                    throw e;
                }
            // Kind 1 fails the future and swallows the exception; on success the future is left
            // unsettled.
            case 1:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    CallbackToFutureAdapter.Completer handle = (CallbackToFutureAdapter.Completer) completer.target;
                    handle.setException(e);
                    return;
                }
            // Other kinds complete the future with null on success and fail it on an Exception. An
            // Error is not caught and leaves the future unsettled.
            default:
                CallbackToFutureAdapter.Completer handle2 = (CallbackToFutureAdapter.Completer) completer.target;
                try {
                    task.run();
                    handle2.set(null);
                    return;
                } catch (Exception e2) {
                    handle2.setException(e2);
                    return;
                }
        }
    }
}
