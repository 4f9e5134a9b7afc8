package unnamed;

/**
 * Sends one lifecycle event. The dispatched flag turns repeat runs into no-ops.
 */
public final class DeferredDispatch implements Runnable {
    public boolean dispatched;
    public final LifecycleStateTracker dispatcher;
    public final LifecycleEvent task;

    public DeferredDispatch(LifecycleStateTracker dispatcher, LifecycleEvent task) {
        dispatcher.getClass();
        task.getClass();
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.dispatched) {
            return;
        }
        LifecycleEvent task = this.task;
        this.dispatcher.handleLifecycleEvent(task);
        // Set only after the call returns, so a throwing dispatch leaves the event to be sent on
        // the next run.
        this.dispatched = true;
    }
}
