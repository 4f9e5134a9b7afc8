package unnamed;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

public final class TemplateIntroProvider extends ArityLambda implements ValueSupplier {
    public final int action;
    public final SelectTemplateIntroActivity activity;

    public TemplateIntroProvider(SelectTemplateIntroActivity selectTemplateIntroActivity, int i) {
        super(0);
        this.action = i;
        this.activity = selectTemplateIntroActivity;
    }

    @Override // unnamed.ValueSupplier
    public final Object invoke() {
        int i = this.action;
        ResourceProvider resourceProvider = this.activity;
        switch (i) {
            case 0:
                return resourceProvider.getViewModelFactory();
            case 1:
                return resourceProvider.getViewModelStore();
            case 2:
                return resourceProvider.getCreationExtras();
            case 3:
                return resourceProvider.getViewModelFactory();
            case 4:
                return resourceProvider.getViewModelStore();
            case 5:
                return resourceProvider.getCreationExtras();
            case 6:
                return resourceProvider.getViewModelFactory();
            case 7:
                return resourceProvider.getViewModelStore();
            default:
                return resourceProvider.getCreationExtras();
        }
    }
}
