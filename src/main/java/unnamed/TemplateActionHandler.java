/*
 * One ActionFunction serves two roles, chosen by kind. As the upgrade observer it starts whatever
 * Intent arrives and returns Unit. As the toolbar handler it returns TRUE when it consumed the
 * item and FALSE otherwise. Both handled items first check that the selected template may be used
 * and show the paywall when it may not.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * The template screen's actions. Kind 0, the toolbar menu (gets the MenuItem): "customise" opens
 * the chosen template in CustomizeActivity, "save" returns it as "template". A premium template
 * needs the upgrade first (the upgrade screen opens instead). Kind 1 starts the upgrade screen
 * whose intent the shared view model posts.
 */
public final class TemplateActionHandler implements ActionFunction {
    public final SelectTemplateActivity activity;
    public final int kind;

    public TemplateActionHandler(SelectTemplateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SelectTemplateActivity activity = this.activity;
        if (kind == 1) {
            // Non-Intent values, null included, are skipped.
            if (value instanceof Intent) {
                activity.startActivity((Intent) value);
            }
            return UnitValue.INSTANCE;
        }
        int itemId = ((MenuItem) value).getItemId();
        // Items other than save and customise are left unconsumed, so other menu handling can take
        // them.
        if (itemId != R.id.action_save && itemId != R.id.action_customize) {
            return Boolean.FALSE;
        }
        Template template = activity.selectedTemplate;
        if (!activity.getPreferencesViewModel().canUseTemplate(template)) {
            // The check comes before either action, so neither the customise screen nor the opener
            // receives a template that canUseTemplate refused.
            activity.getSharedViewModel().showPaywall(false);
            return Boolean.TRUE;
        }
        if (itemId == R.id.action_customize) {
            Business business = (Business) IntentExtras.getParcelable(activity.getIntent(), "business", Business.class);
            PurchaseOrder order = new PurchaseOrder();
            // The business read from the intent is a fresh copy, so the screen's own is untouched.
            if (business != null) {
                order.setBusinessInfo(business);
            }
            // Without a business in the intent, the template goes onto the business info the new
            // order already has.
            order.getBusinessInfo().setTemplate(template);
            Intent intent = new Intent(activity, CustomizeActivity.class);
            intent.putExtra("purchase_order", order);
            // Started through resultLauncher rather than startActivity, so CustomizeActivity's
            // result comes back to this screen.
            activity.resultLauncher.launch(intent);
            return Boolean.TRUE;
        }
        Intent data = new Intent();
        data.putExtra("template", template);
        // The result is set before finish, as Android needs for it to reach the opener.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
        return Boolean.TRUE;
    }
}
