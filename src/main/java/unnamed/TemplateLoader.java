package unnamed;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

import kotlin.Unit;

/**
 * Observer of the first-template screen's template download: once the templates are in place it
 * runs the next step (the template pages). The renderer and amount formatter the screen makes for
 * the download are not kept: the pages (IntroAdapter) make their own when they draw.
 */
public final class TemplateLoader implements ActionFunction {
    public final SelectTemplateIntroActivity activity;
    public final TemplateIntroCallback2 onReady;
    private boolean done;

    public TemplateLoader(SelectTemplateIntroActivity activity, OrderShareHelper shareHelper, MultiFactory amountProvider,
            TemplateIntroCallback2 onReady) {
        this.activity = activity;
        this.onReady = onReady;
    }

    @Override
    public final Object invoke(Object templates) {
        // The next step runs once, however often the download reports.
        if (!done && !activity.isFinishing()) {
            done = true;
            onReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
