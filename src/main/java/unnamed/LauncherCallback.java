/*
 * Routes activity results to one of two template screens by kind. Kind 29 goes to the intro
 * screen; any other kind goes to SelectTemplateActivity, where a returned template is applied and
 * passed back to its own caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

/**
 * Results of the screens the template screens start. Kind 28: CustomizeActivity, opened from
 * SelectTemplateActivity; a saved customised template becomes the choice and is returned at once
 * as "template". Kind 29: the upgrade screen opened from the first-run template choice; the pro
 * tag then follows the (maybe changed) premium state.
 */
public final class LauncherCallback implements ResultListener {
    public final int kind;
    public final Object activity;

    public LauncherCallback(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object outcome) {
        ActivityResult result = (ActivityResult) outcome;
        // The intro case ignores the result, so it runs whatever the result code is.
        if (kind == 29) {
            ((SelectTemplateIntroActivity) activity).updateProgressVisibility();
            return;
        }
        // Any kind other than 29 assumes activity is a SelectTemplateActivity; any other object
        // throws ClassCastException.
        SelectTemplateActivity screen = (SelectTemplateActivity) activity;
        Intent data = result.data;
        // A template is read only for RESULT_OK with data. IntentCompat reads the typed Parcelable
        // extra across API levels, and a missing extra gives null.
        Template template = result.resultCode == Activity.RESULT_OK && data != null
                ? IntentCompat.getParcelableExtra(data, "template", Template.class) : null;
        // A cancelled or empty result leaves the screen open and unchanged.
        if (template == null) {
            return;
        }
        // The template is applied first, then returned under the same "template" key with
        // RESULT_OK, and the screen finishes.
        screen.onTemplateSelected(template);
        Intent chosen = new Intent();
        chosen.putExtra("template", template);
        screen.setResult(Activity.RESULT_OK, chosen);
        screen.finish();
    }
}
