/*
 * A one-method callback that passes the chosen template from the customise panels to whatever
 * holds it.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

/**
 * Told the template the user settled on in the customise panels (CustomizeActivity keeps it).
 */
public interface ExtraOptionsSource {
    void onTemplateChanged(Template template);
}
