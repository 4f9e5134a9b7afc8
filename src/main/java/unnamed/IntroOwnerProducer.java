package unnamed;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

import kotlin.jvm.functions.Function0;

/**
 * The view-model producers of the first-template screen (the three arguments of its view-model
 * lazies after the model class): by kind, the screen's default factory, its ViewModelStore or its
 * default creation extras.
 */
public final class IntroOwnerProducer implements Function0<Object> {
    public final SelectTemplateIntroActivity activity;
    public final int kind;

    public IntroOwnerProducer(SelectTemplateIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
