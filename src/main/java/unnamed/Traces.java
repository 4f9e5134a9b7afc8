/*
 * Works like TraceContexts but with tokens: a ThreadLocal holds each thread's token, and current()
 * falls back to a root token.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * The current trace of each thread: current() captures it so that work scheduled elsewhere runs
 * inside the same trace (runWith).
 */
public final class Traces {
    private static final ThreadLocal<TraceToken> CURRENT = new ThreadLocal<>();
    private static final TraceToken ROOT = new TraceToken("root");

    private Traces() {
    }

    public static TraceToken current() {
        TraceToken token = CURRENT.get();
        return token != null ? token : ROOT;
    }

    public static <T> T runWith(TraceToken token, Callable<T> work) throws Exception {
        TraceToken previous = CURRENT.get();
        CURRENT.set(token);
        try {
            return work.call();
        } finally {
            // The previous token is restored even when work throws, so a failure does not leave
            // this token on the thread; a thread that had none gets null back, which current()
            // reads as root.
            CURRENT.set(previous);
        }
    }
}
