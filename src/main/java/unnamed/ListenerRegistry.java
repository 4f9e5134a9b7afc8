/*
 * Keeps listeners in an ArrayList guarded by lock. post only schedules a TaskRunnable on the given
 * executor, so listeners hear of events on that executor's thread, not the poster's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Listeners that are told every event posted to the registry (TaskRunnable case 18 tells them all
 * under lock).
 */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final List<Listener> listeners = new ArrayList<>();

    public void add(Listener listener) {
        synchronized (lock) {
            // Duplicates are kept, so a listener added twice hears each event twice, and each
            // remove call takes out only one entry.
            listeners.add(listener);
        }
    }

    public void remove(Listener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    /** Tells every listener about event on executor. */
    public void post(Event event, Executor executor) {
        executor.execute(new TaskRunnable(18, this, event));
    }
}
