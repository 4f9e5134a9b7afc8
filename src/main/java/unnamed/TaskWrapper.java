package unnamed;

/**
 * Future that runs the wrapped task and reports any failure before rethrowing it.
 */
public final class TaskWrapper extends com.google.common.util.concurrent.AbstractFuture implements Runnable {
    public final Runnable task;

    public TaskWrapper(final Runnable runnable) {
        // A null task is rejected at construction.
        runnable.getClass();
        task = runnable;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + task + ']';
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (final Throwable throwable) {
            // The failure is recorded on the future first, then rethrown so the running thread
            // still sees it.
            setException(throwable);
            throw throwable;
        }
    }
}
