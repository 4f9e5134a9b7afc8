/*
 * Lets callers register for a ValueProvider before it exists. Registrations made while state is
 * UNSET are folded into one chained waiter. Once state holds the provider, any later registration
 * runs at once on the caller's thread.
 */
package unnamed;

/**
 * A provider whose source becomes available later, at most once. Until then state is UNSET and the
 * waiters are chained in waiter; providing the source (TaskRunnable case 6) tells them all.
 */
public final class LazyProvider {
    public static final Object UNSET = new Object();
    public volatile Object state = UNSET;
    public Waiter waiter;

    public LazyProvider() {
        // Starts with a waiter that does nothing, so providing never meets a null waiter.
        this.waiter = provider -> {
        };
    }

    /** Calls w with the source once it is available: at once when it already is. */
    public void whenAvailable(Waiter w) {
        Object current = state;
        // Double-checked: the unlocked read of the volatile state skips the lock once a provider
        // is set, and the re-read inside the lock covers a provider set between the two reads.
        if (current == UNSET) {
            synchronized (this) {
                current = state;
                if (current == UNSET) {
                    Waiter previous = this.waiter;
                    // Each new waiter wraps the chain before it, so waiters run in registration
                    // order: after adding a and then b, the chain calls the empty starter, then a,
                    // then b.
                    this.waiter = provider -> {
                        previous.onProvided(provider);
                        w.onProvided(provider);
                    };
                    return;
                }
            }
        }
        // Runs outside the lock, so a slow waiter does not hold up other registrations.
        w.onProvided((ValueProvider) current);
    }

    /** The source once provided, else null. */
    public ValueProvider get() {
        Object current = state;
        return current == UNSET ? null : (ValueProvider) current;
    }
}
