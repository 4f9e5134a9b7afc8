package unnamed;

/**
 * Continues the template flow once the chosen template was saved on the business.
 */
public interface TemplateHandler extends Supplier {
}
