/*
 * Wraps a runnable so it can be posted to a view and later revoked. Revoking both removes it from
 * the view's queue and sets a flag that run checks.
 */
package unnamed;

import android.view.View;

/**
 * A page drawing posted to a view (so it runs after the view's pending layout) that can be
 * called off before it runs, e.g. when another template is picked meanwhile.
 */
public final class RenderJob implements Runnable {
    public final View view;
    public final Runnable work;
    private boolean cancelled;

    public RenderJob(View view, Runnable work) {
        this.view = view;
        this.work = work;
    }

    /** Posts the drawing to the view. */
    public RenderJob post() {
        view.post(this);
        return this;
    }

    public void cancel() {
        // The flag also stops a run that removeCallbacks cannot reach, such as one called
        // directly.
        cancelled = true;
        view.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!cancelled) {
            work.run();
        }
    }
}
