/*
 * ContentLoadingProgressBar applies its own timing. show() makes the bar appear only after a short
 * delay, and hide() may keep a just-shown bar up for a minimum time. kind 0, 5 or any value but 2
 * hides it.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Work posted to a view; kind picks it. 2 shows a loading bar (once its delay has passed), any
 * other kind hides it.
 */
public final class ViewTask implements Runnable {
    public final ContentLoadingProgressBar progressBar;
    public final int kind;

    public ViewTask(ContentLoadingProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            progressBar.show();
        } else {
            progressBar.hide();
        }
    }
}
