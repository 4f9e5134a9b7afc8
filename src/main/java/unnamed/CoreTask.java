/*
 * Defers one breadcrumb write to whatever runs this Runnable, so the caller does not wait on the
 * crash log's lock.
 */
package unnamed;

/**
 * A crash-log task: kind 0 writes one breadcrumb (time since the log started, then the message).
 */
public final class CoreTask implements Runnable {
    public final CrashController core;
    public final long elapsed;
    public final String message;
    public final int kind;

    public CoreTask(CrashController core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Builds the line as elapsed, a space, then message; for example, elapsed 1500 and "Saved"
        // give "1500 Saved".
        core.addBreadcrumb(elapsed + " " + message);
    }
}
