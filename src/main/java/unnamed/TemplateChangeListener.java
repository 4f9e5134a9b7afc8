/*
 * Bridges the generic selection callback to a redraw: implementers write only onTemplateChanged,
 * and the default onTemplateSelected forwards every selection there unchanged.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

/**
 * A screen that shows an order in one template and redraws it when another is chosen (the order
 * preview): a template tapped in its template lists becomes the shown one.
 */
public interface TemplateChangeListener extends TemplateSelectListener {
    void onTemplateChanged(Template template);

    @Override
    default void onTemplateSelected(Template template) {
        onTemplateChanged(template);
    }
}
