package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import kotlin.Unit;

/**
 * The order preview's handlers. Kind 0, the save action: returns the shown template to the order
 * screen ("template"), or asks for the upgrade when it is a premium template the user may not use.
 * Kind 1 starts the upgrade screen whose Intent arrives. Kind 2 ({@link #applyTemplate}) marks the
 * chosen template in the template tabs. Kind 3 opens the screen whose Intent the navigator posts
 * (the all-pages preview) for the shown order and template.
 */
public final class PreviewCallback implements ActionFunction {
    public final PreviewActivity activity;
    public final int kind;

    public PreviewCallback(PreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                if (((MenuItem) value).getItemId() != R.id.action_save) {
                    return false;
                }
                Template template = activity.template;
                if (!activity.getPreferencesViewModel().canUseTemplate(template)) {
                    activity.getPremiumViewModel().showPaywall(false);
                    return true;
                }
                Intent result = new Intent();
                result.putExtra("template", template);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                return true;
            case 1:
                if (value instanceof Intent) {
                    activity.startActivity((Intent) value);
                }
                break;
            case 2:
                applyTemplate((Template) value);
                break;
            default:
                if (value instanceof Intent && activity.pageController != null) {
                    Intent intent = (Intent) value;
                    PurchaseOrder order = (PurchaseOrder) activity.pageController.purchaseOrder;
                    PurchaseOrderHelper.putOrder(intent, order, activity);
                    activity.startActivity(intent);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /** Marks template in the template tabs (and remembers it as the shown one). */
    public final void applyTemplate(Template template) {
        activity.template = template;
        RecipientBinding binding = activity.binding;
        if (binding != null && ((ViewPager2) binding.viewPagerTemplates).getAdapter() instanceof TemplatePagerAdapter) {
            ((TemplatePagerAdapter) ((ViewPager2) binding.viewPagerTemplates).getAdapter()).selectTemplate(template);
        }
    }
}
