/*
 * Turns the downloaded template list into stored previews, then calls onReady. It builds one
 * sample order, one Mutex passed to every renderer and a countdown of pending jobs. It then
 * launches a TemplateViewRenderer per template on the activity's lifecycle scope, and each job's
 * completion decrements the countdown.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Observer of the first-template screen's template download: once the templates are in place it
 * stores each one's preview (a TemplateViewRenderer per template, drawing the sample order with the
 * screen's renderer and amount formatter), then runs the next step (the template pages).
 */
public final class TemplateLoader implements ActionFunction {
    public final SelectTemplateIntroActivity activity;
    public final OrderShareHelper shareHelper;
    public final MultiFactory amountProvider;
    public final TemplateIntroCallback2 onReady;
    private boolean done;

    public TemplateLoader(SelectTemplateIntroActivity activity, OrderShareHelper shareHelper, MultiFactory amountProvider,
            TemplateIntroCallback2 onReady) {
        this.activity = activity;
        this.shareHelper = shareHelper;
        this.amountProvider = amountProvider;
        this.onReady = onReady;
    }

    @Override
    public final Object invoke(Object templates) {
        // The next step runs once, however often the download reports.
        if (done || activity.isFinishing()) {
            return Unit.INSTANCE;
        }
        done = true;
        // The sample order every preview shows, in the default business's currency and language.
        Business business = ((BusinessManager) activity.businessViewModel.getValue()).createDefaultBusiness();
        PurchaseOrder order = PurchaseOrderHelper.createSampleOrder(activity, business.getCurrencyInfo(), business.getLanguageInfo());
        Mutex mutex = MutexKt.Mutex(false);
        List<Template> list = (List<Template>) templates;
        // A one-element array, so the completion lambdas can change a shared count; for example,
        // three templates start it at 3, and the third completion brings it to 0.
        int[] left = {list.size()};
        if (list.isEmpty()) {
            // With no templates no job exists to reach zero, so onReady is called here instead.
            onReady.invoke();
        }
        for (Template template : list) {
            Job job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                    new TemplateViewRenderer(template, new AttachmentConverter(0), activity.getApplicationContext(), mutex,
                            shareHelper, order, MiscHelper.getPreviewWidth(activity), (AmountFormatter) amountProvider.getValue()), 3);
            // The pages are made once every preview is stored (none when the screen went away).
            job.invokeOnCompletion(cause -> {
                // The count also drops for failed or cancelled jobs, but onReady needs the job
                // that reaches zero to have ended normally. With three jobs, if the last one to
                // finish is cancelled, onReady never runs.
                if (--left[0] == 0 && cause == null) {
                    onReady.invoke();
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
