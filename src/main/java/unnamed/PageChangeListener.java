/*
 * Links the template pager's selection to the activity. Each selected position is turned into a
 * template through the adapter and handed to onTemplateSelected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

/**
 * Page-change callback of the first-template pager: the template of the page shown becomes the
 * screen's choice.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SelectTemplateIntroActivity activity;

    public PageChangeListener(SelectTemplateIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // position comes straight from ViewPager2 and is passed unchecked to templateAt, so the
        // adapter must cover every pager position.
        activity.onTemplateSelected(activity.introAdapter.templateAt(position));
    }
}
