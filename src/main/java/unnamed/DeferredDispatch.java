/*
 * A Runnable that forwards one lifecycle event to a LifecycleRegistry at most once. The dispatched
 * flag turns any later run into a no-op.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class DeferredDispatch implements Runnable {
    public boolean dispatched;
    public final LifecycleRegistry dispatcher;
    public final Lifecycle.Event task;

    public DeferredDispatch(LifecycleRegistry dispatcher, Lifecycle.Event task) {
        // These getClass calls make a null argument throw NullPointerException at construction.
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
        Lifecycle.Event task = this.task;
        this.dispatcher.handleLifecycleEvent(task);
        this.dispatched = true;
    }
}
