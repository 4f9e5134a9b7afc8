/*
 * Maps pager positions to item indices and keeps the pager away from its two edge copies.
 * onPageSelected keeps the tab indicator on the item's index. When the pager goes idle,
 * onPageScrollStateChanged swaps an edge page for its twin in the middle without animation, so the
 * swap is not seen. That jump selects a page with the same item index, so the indicator stays put.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the upgrade screen's feature carousel endless: pageCount pages, of which the first and the
 * last repeat the last and the first item (ProItemAdapter). When the pager comes to rest on one of
 * those two, it jumps without animation to the page showing the same item; every selected page
 * marks its item's dot in the indicator.
 */
public final class PageLoopListener implements ViewPager.OnPageChangeListener {
    public final int pageCount;
    public final UpgradeToPremiumActivity activity;

    public PageLoopListener(int pageCount, UpgradeToPremiumActivity activity) {
        this.pageCount = pageCount;
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the page selection and the pager coming to rest matter here.
    }

    @Override
    public void onPageSelected(int position) {
        int itemCount = pageCount - 2;
        // An itemCount of 0 or less means pageCount is 2 or fewer, so there are no real items.
        // With no binding there is no indicator to update.
        if (itemCount <= 0 || activity.binding == null) {
            return;
        }
        // Example with pageCount 5 (items 0 to 2): position 0 gives 2, position 4 gives 0, and
        // positions 1 to 3 give 0 to 2.
        int index = position == 0 ? itemCount - 1 : position == pageCount - 1 ? 0 : position - 1;
        TabLayout indicator = activity.binding.tabIndicator;
        TabLayout.Tab tab = indicator.getTabAt(index);
        // Only tabs not yet selected are selected, so repeated selections of the same item cause
        // no further tab events.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Waiting for SCROLL_STATE_IDLE makes the jump happen only after a swipe or fling has
        // settled.
        if (state != ViewPager.SCROLL_STATE_IDLE || activity.binding == null || pageCount <= 2) {
            return;
        }
        ViewPager pager = activity.binding.viewPager;
        int current = pager.getCurrentItem();
        if (current == 0) {
            // Page 0 repeats the last item, which page pageCount - 2 also shows. With pageCount 5,
            // page 0 jumps to page 3.
            pager.setCurrentItem(pageCount - 2, false);
        } else if (current == pageCount - 1) {
            // The last page repeats item 0, which page 1 shows too. With pageCount 5, page 4 jumps
            // to page 1.
            pager.setCurrentItem(1, false);
        }
    }
}
