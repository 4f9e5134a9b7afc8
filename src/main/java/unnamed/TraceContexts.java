/*
 * Keeps one current span per thread in a ThreadLocal. current() falls back to ROOT when the thread
 * has none, and runIn swaps a span in for the length of one call.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * The trace span of the current thread, and running work inside a given span.
 */
public final class TraceContexts {
    private static final ThreadLocal<TraceContext> CURRENT = new ThreadLocal<>();

    private TraceContexts() {
    }

    public static TraceContext current() {
        TraceContext context = CURRENT.get();
        return context != null ? context : TraceContext.ROOT;
    }

    /** Runs work with context as the current span, restoring the previous span afterwards. */
    public static <T> T runIn(TraceContext context, Callable<T> work) throws Exception {
        TraceContext previous = CURRENT.get();
        CURRENT.set(context);
        try {
            return work.call();
        } finally {
            // A thread that had no span gets its entry removed rather than set, so current() still
            // reports ROOT afterwards and no value stays on a reused thread.
            if (previous == null) {
                CURRENT.remove();
            } else {
                CURRENT.set(previous);
            }
        }
    }
}
