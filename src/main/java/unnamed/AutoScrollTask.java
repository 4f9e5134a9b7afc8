/*
 * A Runnable that reschedules itself on the pager's handler: each run may advance one page and
 * then posts itself again. A single start therefore keeps it going until the host screen ends.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.PagerAdapter;

import com.galvenix.purchaseorderapp.ui.custom.AutoScrollViewPager;

/**
 * The auto scroll of an AutoScrollViewPager (kind 0): moves the pager one page on, animated, and
 * comes back after the pager's scroll interval. It stops for good once the pager's screen is
 * finishing or gone, and skips a turn while the pager is paused or has no pages.
 */
public final class AutoScrollTask implements Runnable {
    public final AutoScrollViewPager pager;
    public final int kind;

    public AutoScrollTask(AutoScrollViewPager pager, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = pager.getContext();
        // A context that is not an Activity skips this check. Returning here without reposting is
        // what ends the loop.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (!pager.autoScrollPaused && adapter != null && adapter.getCount() > 1) {
            // The modulo wraps the last page back to the first: with 3 pages, page 2 goes to (2 +
            // 1) % 3 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
        }
        // Removing any pending copy first keeps at most one scheduled run, even if run was also
        // posted from somewhere else.
        pager.handler.removeCallbacks(this);
        pager.handler.postDelayed(this, pager.scrollIntervalMs);
    }
}
