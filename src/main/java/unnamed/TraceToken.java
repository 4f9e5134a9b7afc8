/*
 * The name is the only state and is set once, so one token can be handed from thread to thread
 * unchanged.
 */
package unnamed;

/** The trace a piece of work belongs to, carried from the thread that scheduled it to the one that runs it. */
public final class TraceToken {
    public final String name;

    public TraceToken(String name) {
        this.name = name;
    }
}
