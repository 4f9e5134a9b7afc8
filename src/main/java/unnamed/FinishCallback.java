/*
 * A no-argument callback; NONE is a shared do-nothing instance for callers with no follow-up.
 */
package unnamed;

/**
 * What to run once the remote-config update check has finished, or was skipped while offline.
 */
public interface FinishCallback {
    /** Nothing more to do after the check. */
    FinishCallback NONE = () -> { };

    void onFinished();
}
