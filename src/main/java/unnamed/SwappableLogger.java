/*
 * LogSink that forwards log, getConfig and getClock to whichever sink its AtomicReference holds at
 * the moment of each call, so the target can be replaced without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class SwappableLogger extends LogSink {
    /**
     * DEFAULT starts with an anonymous LogSink that overrides nothing, so it keeps LogSink's own
     * behaviour.
     */
    public static final SwappableLogger DEFAULT = new SwappableLogger(new LogSink() {});
    public final AtomicReference delegate;

    public SwappableLogger(LogSink initial) {
        this.delegate = new AtomicReference(initial);
    }

    @Override // unnamed.LogSink
    public final void log(String str, Level level, boolean z) {
        ((LogSink) this.delegate.get()).log(str, level, z);
    }

    @Override // unnamed.LogSink
    public final ValueHolder getConfig() {
        return ((LogSink) this.delegate.get()).getConfig();
    }

    @Override // unnamed.LogSink
    public final LogMetadata getClock() {
        return ((LogSink) this.delegate.get()).getClock();
    }
}
