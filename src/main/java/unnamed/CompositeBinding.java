package unnamed;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_select_template (SelectTemplateActivity looks them up itself): the
 * toolbar, and the tabs with the pager of template lists. kind is the layout variant (5).
 */
public final class CompositeBinding {
    public final LinearLayout root;
    public final Object includeToolbar;
    public final TabLayout tabLayoutTemplates;
    public final ViewPager2 viewPagerTemplates;
    public final int kind;

    public CompositeBinding(LinearLayout root, ToolbarBinding includeToolbar, TabLayout tabLayoutTemplates,
            ViewPager2 viewPagerTemplates, int kind) {
        this.root = root;
        this.includeToolbar = includeToolbar;
        this.tabLayoutTemplates = tabLayoutTemplates;
        this.viewPagerTemplates = viewPagerTemplates;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
