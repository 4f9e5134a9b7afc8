/*
 * Posted with a delay by the loading dialog; it shows the dialog only if a show is still pending.
 */
package unnamed;

/** The delayed step of the loading dialog: shows it when the work is still running. */
public final class DelayedShowRunnable implements Runnable {
    public final LoadingDialog dialog;
    public final int kind;

    public DelayedShowRunnable(LoadingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // If showPending was cleared before the delay ended, nothing is shown.
        if (dialog.showPending) {
            dialog.showNow();
        }
    }
}
