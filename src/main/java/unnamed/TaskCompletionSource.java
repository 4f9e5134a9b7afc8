/*
 * Owns a TaskImpl and completes it with either a result or an exception.
 */
package unnamed;

public final class TaskCompletionSource {

    public final TaskImpl task = new TaskImpl();

    public TaskCompletionSource() {
    }

    public final void setResult(Object obj) {
        this.task.setResult(obj);
    }

    public final boolean trySetException(Exception exc) {
        TaskImpl task = this.task;
        Checks.notNull(exc, "Exception must not be null");
        // Under the task's lock only the first completion wins; a later call returns false and
        // leaves the stored exception unchanged.
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exc;
        }
        // Listeners are flushed only after the lock is released.
        task.listenerQueue.flush(task);
        return true;
    }

    public TaskCompletionSource(TokenCallback tokenCallback) {
        // Registers a listener on tokenCallback's target task that runs on ExecutorHolder.MAIN and
        // pairs tokenCallback with a callback holding this source.
        TokenCallback callback = new TokenCallback(17, this);
        ((TaskImpl) tokenCallback.target).addListener(ExecutorHolder.MAIN, new ComponentList(tokenCallback, callback));
    }
}
