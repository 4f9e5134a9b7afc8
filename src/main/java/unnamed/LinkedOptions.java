/*
 * Carries a single flag fixed at construction, with no behaviour of its own.
 */
package unnamed;

/**
 * Options of a linked source: whether it may be read on the main thread.
 */
public final class LinkedOptions {
    public final boolean allowMainThread;

    public LinkedOptions(boolean allowMainThread) {
        this.allowMainThread = allowMainThread;
    }
}
