package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Steps of the first-template screen; kind picks one. 0 runs once the templates are ready: the
 * pages of the templates to swipe through, the skip menu, the select button, and the redirect to
 * the home screen when onboarding completes. 1 runs once the chosen template was saved on the
 * business, and completes onboarding.
 */
public final class ContinueRunnable implements Function0<Unit>, Runnable, TemplateHandler {
    public final SelectTemplateIntroActivity activity;
    public final int kind;
    /** The renderer and formatter of the template pages, when the template loader made them. */
    public OrderShareHelper shareHelper;
    public MultiFactory amountProvider;

    public ContinueRunnable(SelectTemplateIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        SelectTemplateIntroActivity a = activity;
        if (kind != 0) {
            a.completeOnboarding();
            return;
        }
        ((CircularProgressIndicator) a.binding.progressBar).setVisibility(View.GONE);
        TemplateRepository repository = (TemplateRepository) a.introViewModel.getValue();
        // Completing onboarding posts the home screen's Intent: it opens as coming from the
        // onboarding, and this screen leaves the back stack.
        repository.redirectEvent.observe(a, value -> {
            Intent intent = (Intent) value;
            if (intent == null) {
                return;
            }
            repository.redirectEvent.setValue(null);
            intent.putExtra("from_onboard_screen", true);
            a.startActivity(intent);
            a.finish();
        });
        LiveData templates = repository.getStatus();
        templates.observe(a, value -> showTemplates(value instanceof List ? (List) value : new ArrayList()));
        a.setupMenu(R.menu.menu_skip, item -> {
            a.completeOnboarding();
            return Boolean.TRUE;
        });
        ((RelativeLayout) a.binding.source).setOnClickListener(new ClickHandler2(11, a));
        a.mainHandler.postDelayed(a.onBackPressedCallback, 500L);
    }

    private void showTemplates(List list) {
        SelectTemplateIntroActivity a = activity;
        ArrayList<Template> templates = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof Template) {
                templates.add((Template) item);
            }
        }
        if (templates.isEmpty()) {
            // Without the bundled template data the default template is the one offered.
            templates.add(new Template());
        }
        ViewPager2 pager = (ViewPager2) a.binding.listener;
        IntroAdapter adapter = new IntroAdapter(a, templates, shareHelper, amountProvider);
        a.introAdapter = adapter;
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(Math.min(5, templates.size()));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                a.onTemplateSelected(adapter.templates.get(position));
                a.updateProgressVisibility();
            }
        });
        a.onTemplateSelected(templates.get(0));
        a.updateProgressVisibility();
    }
}
