/*
 * Mirrors page scrolling and selection into a TabLayout held through a WeakReference, and does
 * nothing once that layout is gone. a keeps the last two states and copies the current one into
 * k0, and b and c use the pair to decide what m and k update.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener extends s03 {
    public final WeakReference<TabLayout> layoutRef;
    public int currentState;
    public int previousState;

    public TabLayoutPageChangeListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference<>(tabLayout);
        this.currentState = 0;
        this.previousState = 0;
    }

    @Override
    public final void a(int state) {
        this.previousState = this.currentState;
        this.currentState = state;
        TabLayout tabLayout = this.layoutRef.get();
        if (tabLayout != null) {
            tabLayout.k0 = this.currentState;
        }
    }

    @Override
    public final void b(int position, float positionOffset, int positionOffsetPixels) {
        boolean updateSelectedTab;
        TabLayout tabLayout = this.layoutRef.get();
        if (tabLayout != null) {
            int state = this.currentState;
            boolean updateIndicator = true;
            // In state 2 the tab follows only after state 1, and the indicator is held back only
            // when 2 came straight from 0. Example: 0 then 2 passes false and false.
            if (state == 2 && this.previousState != 1) {
                updateSelectedTab = false;
            } else {
                updateSelectedTab = true;
            }
            if (state == 2 && this.previousState == 0) {
                updateIndicator = false;
            }
            tabLayout.m(position, positionOffset, updateSelectedTab, updateIndicator, false);
        }
    }

    @Override
    public final void c(int position) {
        boolean updateIndicator;
        TabLayout tabLayout = this.layoutRef.get();
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            int state = this.currentState;
            // The indicator moves only in state 0, or in state 2 reached from 0. Positions already
            // selected or out of range are ignored.
            if (state != 0 && (state != 2 || this.previousState != 0)) {
                updateIndicator = false;
            } else {
                updateIndicator = true;
            }
            tabLayout.k(tabLayout.g(position), updateIndicator);
        }
    }
}
