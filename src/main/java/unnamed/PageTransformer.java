/*
 * ViewPager2 calls transformPage for each attached page as scrolling proceeds. position is the
 * page's offset from the current page in page widths: 0 for the page shown, and negative or
 * positive for its neighbours.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

/**
 * Page transformer of the first-template pager: the pages beside the one shown are drawn smaller
 * and pulled towards it by margin (pixels), so that their edges show at its sides; mirrored when
 * the screen is laid out right to left.
 */
public final class PageTransformer implements ViewPager2.PageTransformer {
    public final SelectTemplateIntroActivity activity;
    public final float margin;

    public PageTransformer(SelectTemplateIntroActivity activity, float margin) {
        this.activity = activity;
        this.margin = margin;
    }

    @Override
    public final void transformPage(View page, float position) {
        // Scale shrinks in line with distance and is capped at one page. Position 0 keeps 1.0,
        // position 0.5 gives 0.925, and position ±1 or beyond gives 0.85.
        float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        boolean rightToLeft = activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // With margin 40, the page at position 1 moves 40 pixels left in a left-to-right layout
        // and 40 pixels right in a right-to-left one, towards the centre either way.
        page.setTranslationX((rightToLeft ? margin : -margin) * position);
    }
}
