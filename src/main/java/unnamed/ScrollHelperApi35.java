/*
 * Sends scroll reports to the platform's scroll feedback provider, built once for one view. It
 * exists only on API 35 and later.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * The Android 15 (API 35) scroll feedback: hands each scroll report to the platform's
 * ScrollFeedbackProvider made for the scrolling view.
 */
@RequiresApi(35)
public final class ScrollHelperApi35 implements ScrollHelper {
    public final ScrollFeedbackProvider provider;

    public ScrollHelperApi35(View view) {
        // Made once at construction for the given view, so one instance must serve only that view.
        this.provider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollLimit(int x, int y, int direction, boolean reachedEnd) {
        // Arguments are forwarded unchanged.
        this.provider.onScrollLimit(x, y, direction, reachedEnd);
    }

    @Override
    public final void onScrollProgress(int x, int y, int dx, int dy) {
        this.provider.onScrollProgress(x, y, dx, dy);
    }
}
