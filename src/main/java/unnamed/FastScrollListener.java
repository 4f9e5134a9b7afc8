/*
 * Recomputes a FastScroller's scrollbar visibility and thumb geometry on every RecyclerView scroll
 * and writes the results into the scroller's fields. Thumb position and length scale with the
 * ratio of view size to content range. It also moves the scroller's state: to 1 when a bar is
 * visible and the state was 0 or 1, and to 0 when neither bar is visible.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollListener extends ScrollListenerBase {
    public final FastScroller fastScroller;

    public FastScrollListener(FastScroller fastScroller2) {
        this.fastScroller = fastScroller2;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int i3;
        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        FastScroller fastScroller = this.fastScroller;
        int i4 = fastScroller.minimumRange;
        boolean z = true;
        int computeVerticalScrollRange = fastScroller.recyclerView.computeVerticalScrollRange();
        // The vertical bar shows only if content is longer than the view and the view height is at
        // least minimumRange; the horizontal bar uses the same rule on width.
        fastScroller.verticalVisible = computeVerticalScrollRange - (i3 = fastScroller.viewHeight) > 0 && i3 >= i4;
        int computeHorizontalScrollRange = fastScroller.recyclerView.computeHorizontalScrollRange();
        fastScroller.horizontalVisible = computeHorizontalScrollRange - fastScroller.viewWidth <= 0 || fastScroller.viewWidth < i4 ? false : z;
        boolean z2 = fastScroller.verticalVisible;
        if (z2 || fastScroller.horizontalVisible) {
            if (z2) {
                int i5 = fastScroller.viewHeight;
                // Example: height 1000, range 4000, offset 1000 gives offset (1000 + 500) * 1000 /
                // 4000 = 375 and length min(1000, 1000 * 1000 / 4000) = 250.
                fastScroller.verticalThumbOffset = (int) (((((float) computeVerticalScrollOffset) + (((float) i5) / 2.0f)) * ((float) i5)) / ((float) computeVerticalScrollRange));
                fastScroller.verticalThumbHeight = Math.min(i5, (i5 * i5) / computeVerticalScrollRange);
            }
            if (fastScroller.horizontalVisible) {
                int i6 = fastScroller.viewWidth;
                fastScroller.horizontalThumbOffset = (int) (((((float) computeHorizontalScrollOffset) + (((float) i6) / 2.0f)) * ((float) i6)) / ((float) computeHorizontalScrollRange));
                fastScroller.horizontalThumbWidth = Math.min(i6, (i6 * i6) / computeHorizontalScrollRange);
            }
            int i7 = fastScroller.state;
            // Any other state is left as it is while a bar is visible.
            if (i7 == 0 || i7 == 1) {
                fastScroller.setState(1);
                return;
            }
            return;
        }
        // With no bar to show, any nonzero state drops back to 0.
        if (fastScroller.state != 0) {
            fastScroller.setState(0);
        }
    }
}
