/*
 * Only carries the context for that work: the constructor wraps it in a Source, whose field is
 * typed Object.
 */
package unnamed;

/**
 * Work that asks for the queued events of a context to be delivered at once (TaskRunnable case 19
 * does it on its own thread and counts a latch down after). factory.source is the TransportContext.
 */
public final class LatchTask {
    /** Holds the source of the events. */
    public static final class Source {
        public final Object source;

        public Source(Object source) {
            this.source = source;
        }
    }

    public final Source factory;

    public LatchTask(TransportContext context) {
        this.factory = new Source(context);
    }
}
