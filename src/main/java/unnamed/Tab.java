package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class Tab {
    public CharSequence text;
    public int position;

    public View customView;

    public TabLayout tabLayout;

    public TabView tabView;

    /**
     * Sets the text displayed on this tab.
     *
     * @param resId the string resource of the text to display.
     */
    public void setText(int resId) {
        if (tabLayout != null) {
                CharSequence label = tabLayout.getResources().getText(resId);
                // The first check is always true, so any non-empty label becomes the content
                // description; tabView is not null-checked here.
                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(label)) {
                    tabView.setContentDescription(label);
                }
                text = label;
            if (tabView != null) {
                tabView.updateView();
            }
        }else {
            // Setting text on a detached tab fails instead of being stored for later.
            Failures.fail("Tab not attached to a TabLayout");
        }
    }
}
