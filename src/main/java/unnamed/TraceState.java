/*
 * Holds one shared counter that is not volatile or synchronized, so reads and writes belong on a
 * single thread.
 */
package unnamed;

/** The nesting depth of the traces open on the main path of the app. */
public final class TraceState {
    public static int level;

    private TraceState() {
    }
}
