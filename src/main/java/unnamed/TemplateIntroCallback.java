/*
 * One ActionFunction class whose index, fixed at construction, selects which of four actions
 * invoke runs for a SelectTemplateIntroActivity. Index 0 takes a template list and sets up the
 * activity's pager, 1 completes onboarding from a menu item, and 2 launches an intent through the
 * activity's result launcher. Any other index starts an intent flagged as coming from onboarding
 * and closes the activity. Each branch casts p1 to the type it expects and returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class TemplateIntroCallback implements ActionFunction {
    public final int index;
    public final SelectTemplateIntroActivity activity;
    public TemplateIntroCallback(SelectTemplateIntroActivity selectTemplateIntroActivity, int i) {this.index = i;this.activity = selectTemplateIntroActivity;}
    @Override
    public final Object invoke(Object p1) {
        switch (index) {
            case 0: {
                List templateList = (List)p1;
                SelectTemplateIntroActivity activity = this.activity;
                IntroAdapter templatePagerAdapter = new IntroAdapter(activity, templateList);
                // The adapter is kept on the activity as well as set on the pager.
                activity.introAdapter = templatePagerAdapter;
                ((ViewPager2)activity.binding.listener).setAdapter(templatePagerAdapter);
                ((ViewPager2)activity.binding.listener).setOffscreenPageLimit(5);
                // The transformer's margin comes from the page_transform_margin dimension.
                PageTransformer pageTransformer = new PageTransformer(activity, activity.getResources().getDimension(R.dimen.page_transform_margin));
                ((ViewPager2)activity.binding.listener).registerOnPageChangeCallback(new PageChangeListener(activity));
                ((ViewPager2)activity.binding.listener).setPageTransformer(pageTransformer);
                ((ViewPager2)activity.binding.listener).registerOnPageChangeCallback(new TemplateIntroPageCallback(2,activity));
                // The guard avoids a modulo by zero; the start index is the largest multiple of
                // the list size not above 1073741823, e.g. size 4 gives 1073741823 - 3 =
                // 1073741820.
                if (!templateList.isEmpty()) {
                    // start at a large index that lines up with the first template
                    int i = 1073741823 - (1073741823 % templateList.size());
                    ((ViewPager2)activity.binding.listener).setCurrentItem(i, false);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // The menu item itself is not used.
                MenuItem it = (MenuItem)p1;
                SelectTemplateIntroActivity activity = this.activity;
                activity.completeOnboarding();
                return Unit.INSTANCE;
            }
            case 2: {
                Intent launchIntent = (Intent)p1;
                SelectTemplateIntroActivity activity = this.activity;
                activity.resultLauncher.launch(launchIntent);
                return Unit.INSTANCE;
            }
            default: {
                Intent it = (Intent)p1;
                SelectTemplateIntroActivity activity = this.activity;
                // Marks the intent as started from onboarding; finish then removes this activity,
                // so back does not return to it.
                it.putExtra("from_onboard_screen", true);
                activity.startActivity(it);
                activity.finish();
                return Unit.INSTANCE;
            }
        }

    }
}
