/*
 * Callback for SelectTemplateIntroActivity whose mode picks the action. Mode 0 wires up the
 * screen's observers, menu and click handling, and any other mode completes onboarding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.Unit;

public final class TemplateIntroCallback2 implements TemplateHandler {
    public final int mode;
    public final SelectTemplateIntroActivity activity;

    public TemplateIntroCallback2(SelectTemplateIntroActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                MultiFactory viewModelLazy =
                        activity.introViewModel;
                // Mode 0 checks binding here and again below. If it is unset,
                // Intrinsics.throwUninitializedPropertyAccessException is called for "binding".
                MultiFactory activityDefaultRunnablBinding = activity.binding;
                if (activityDefaultRunnablBinding != null) {
                    ((CircularProgressIndicator) activityDefaultRunnablBinding.dialog).setVisibility(View.GONE);
                    // Three sources are observed with the activity as owner, each delivered
                    // through an EventHandler. The shared view model's upgradeEvent goes to
                    // TemplateIntroCallback mode 2 and the repository's redirectEvent to mode 3.
                    // The repository's status goes to mode 0, wrapped first in an ObserverAction.
                    LiveData liveData = activity.getSharedViewModel()
                            .upgradeEvent;
                    TemplateIntroCallback callback = new TemplateIntroCallback(activity, 2);
                    liveData.observe(activity, new EventHandler(3, callback));
                    liveData = ((TemplateRepository) viewModelLazy.getValue())
                            .redirectEvent;
                    callback = new TemplateIntroCallback(activity, 3);
                    liveData.observe(activity, new EventHandler(3, callback));
                    callback = new TemplateIntroCallback(activity, 0);
                    liveData = ((TemplateRepository) viewModelLazy.getValue())
                            .getStatus();
                    ObserverAction action = new ObserverAction(12, callback);
                    liveData.observe(activity, new EventHandler(3, action));
                    // The skip menu goes to TemplateIntroCallback mode 1, and clicks on
                    // binding.source go to a ClickHandler2 built with 11. onBackPressedCallback is
                    // posted on mainHandler to run 500 milliseconds later.
                    activity.setupMenu(R.menu.menu_skip, new TemplateIntroCallback(activity, 1));
                    MultiFactory binding2 = activity.binding;
                    if (binding2 != null) {
                        ((RelativeLayout) binding2.source).setOnClickListener(new ClickHandler2(11, activity));
                        activity.mainHandler.postDelayed(activity.onBackPressedCallback, 500L);
                        return Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }

        // Any mode other than 0 ends the intro by calling completeOnboarding.
        int initialValue = SelectTemplateIntroActivity.VM_INITIAL_VALUE;
        activity.completeOnboarding();
        return Unit.INSTANCE;
    }
}
