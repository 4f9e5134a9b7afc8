package unnamed;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

import kotlin.Unit;

/**
 * Observer of the first-template screen's template download: once the templates are in place it
 * hands the page renderer and amount formatter to the next step and runs it (the template pages).
 */
public final class TemplateLoader implements ActionFunction {
    public final SelectTemplateIntroActivity activity;
    public final OrderShareHelper shareHelper;
    public final MultiFactory amountProvider;
    public final ContinueRunnable onReady;
    private boolean done;

    public TemplateLoader(SelectTemplateIntroActivity activity, OrderShareHelper shareHelper, MultiFactory amountProvider,
            ContinueRunnable onReady) {
        this.activity = activity;
        this.shareHelper = shareHelper;
        this.amountProvider = amountProvider;
        this.onReady = onReady;
    }

    @Override
    public final Object invoke(Object templates) {
        // The next step runs once, however often the download reports.
        if (!done && !activity.isFinishing()) {
            done = true;
            onReady.shareHelper = shareHelper;
            onReady.amountProvider = amountProvider;
            onReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
