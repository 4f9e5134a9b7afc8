/*
 * Listens to page changes of the intro pager and, on every page selected, asks the screen to
 * recompute its progress and badge visibility.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

/**
 * Page callback of the first-template pager (kind 2), registered after {@link PageChangeListener}:
 * once the page shown is the choice, the pro badge follows it.
 */
public final class TemplateIntroPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final SelectTemplateIntroActivity activity;

    public TemplateIntroPageCallback(int kind, SelectTemplateIntroActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // The position is not passed on: updateProgressVisibility takes no argument and runs for
        // every page change.
        activity.updateProgressVisibility();
    }
}
