/*
 * Routes Play services task outcomes and activity results to whatever target it was built with.
 * Task success and failure go to ObserverAdapter.deliver whatever the kind, except that a
 * BinaryFunction target receives a failure as a pair. Activity results are unpacked per kind and
 * acted on only for RESULT_OK; any other kind hands the raw result to the target the same way.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Merged on kind:
 * <ul>
 * <li>13 / 14: a Play services task listener handing the task's result (success) or exception
 * (failure) to the wrapped function;</li>
 * <li>17: the items tab's editor came back: the list reloads when something was saved;</li>
 * <li>20: the order preview's template editor came back with a "template": the preview shows it;</li>
 * <li>26: the item picker's editor came back with an item: it is handed to the order screen.</li>
 * </ul>
 */
public final class ActionCallback implements ResultListener, OnSuccessListener<Object>, OnFailureListener {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        ObserverAdapter.deliver(this.target, result);
    }

    @Override
    public void onFailure(Exception error) {
        // A BinaryFunction target takes this path before the generic one, whatever kind is set.
        if (this.target instanceof BinaryFunction) {
            // The backup screen's sign-in step (DispatchFunction2 kind 0) takes a Drive, none here,
            // and the failed sign-in's (account, error) pair.
            ((BinaryFunction) this.target).apply(null, new Pair(null, error));
            return;
        }
        ObserverAdapter.deliver(this.target, error);
    }

    @Override
    public void onActivityResult(Object value) {
        // onActivityResult must receive an ActivityResult, or the cast throws.
        ActivityResult result = (ActivityResult) value;
        // Cancelled or any other result code counts as not ok, so kinds 17, 20 and 26 then do
        // nothing.
        boolean ok = result.resultCode == Activity.RESULT_OK;
        switch (this.kind) {
            case 17:
                if (ok) {
                    ((ItemSelectionFragment) this.target).refreshItems();
                }
                break;
            case 20: {
                Intent data = result.data;
                // A missing Intent yields a null template, which the check below skips.
                Template template = data == null ? null : (Template) IntentExtras.getParcelableExtra(data, "template", Template.class);
                if (ok && template != null) {
                    ((PreviewActivity) this.target).onTemplateChanged(template);
                }
                break;
            }
            case 26:
                if (ok && result.data != null) {
                    SelectItemActivity activity = (SelectItemActivity) this.target;
                    // The editor's Intent is passed on unchanged as this picker's own result
                    // before the picker closes.
                    activity.setResult(Activity.RESULT_OK, result.data);
                    activity.finish();
                }
                break;
            default:
                // Kinds 13 and 14, and any unlisted kind, forward the whole ActivityResult, not
                // only its data.
                ObserverAdapter.deliver(this.target, value);
                break;
        }
    }
}
