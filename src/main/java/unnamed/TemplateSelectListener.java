/*
 * The callback a template row uses to tell its hosting activity which template was tapped; it is
 * called only if the activity implements it.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

/**
 * A screen that lists templates and is told which one the user tapped (the template and customise
 * screens, and the first-run template choice).
 */
public interface TemplateSelectListener {
    void onTemplateSelected(Template template);
}
