/*
 * Listens to a Material TabLayout and keeps the selected tab's label bold. Selection and
 * reselection set the bold style and unselection sets the normal one, so there is at most one bold
 * tab at a time.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Marks the selected tab of the customise screen's colour tabs (kind 0) with bold text.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int kind;

    public TabSelectionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setBold(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setBold(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        setBold(tab, true);
    }

    private static void setBold(TabLayout.Tab tab, boolean bold) {
        ViewGroup view = tab.view;
        // Restyles only the TextViews that are direct children of the tab's view, so nested text
        // views are not reached. A null typeface keeps the default family and changes only the
        // style.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }
}
