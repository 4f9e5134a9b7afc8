/*
 * A lazily created, process-wide singleton whose only part is a Scheduler that records the
 * deliveries asked for. The Scheduler's methods share one lock, so concurrent schedule calls and
 * snapshot reads do not interleave.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime that delivers queued events. This build has no event backend, so scheduling a
 * delivery records the request (for inspection) and logs it.
 */
public final class DeliveryRuntime {
    /**
     * volatile, so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile DeliveryRuntime instance;
    public final Scheduler scheduler = new Scheduler();

    /** Schedules deliveries of the events queued for a context. */
    public static final class Scheduler {
        private final List<TransportContext> scheduled = new ArrayList<>();

        /** Asks for the context's events to be delivered; attempt counts the tries so far. */
        public synchronized void schedule(TransportContext context, int attempt) {
            // No duplicate check: scheduling the same context twice records it twice.
            scheduled.add(context);
            Log.d("DeliveryRuntime", "Delivery of " + context + " scheduled, attempt " + attempt);
        }

        public synchronized List<TransportContext> scheduled() {
            // A copy, so callers get a snapshot that cannot change the recorded list.
            return new ArrayList<>(scheduled);
        }
    }

    public static DeliveryRuntime getInstance() {
        if (instance == null) {
            // Checked again inside the lock, so two threads racing past the first check still
            // create only one instance.
            synchronized (DeliveryRuntime.class) {
                if (instance == null) {
                    instance = new DeliveryRuntime();
                }
            }
        }
        return instance;
    }
}
