/*
 * Gives each tab of a pager linked through TabLayoutMediator a title built from the text_colors
 * string. Position 0 gets the plain text, and any later position gets the text followed by its
 * position counted from 1.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names the tabs of a pager (kind 28: the customise screen's colour pages, "Colors" and, for any
 * further page, "Colors n").
 */
public final class TabConfigLambda implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        String colors = tab.view.getContext().getString(com.galvenix.purchaseordermaker.pogenerator.R.string.text_colors);
        // For example, position 2 gets the text followed by " 3".
        tab.setText(position == 0 ? colors : colors + " " + (position + 1));
    }
}
