/*
 * Runs as a block on a database connection: it wraps the raw connection with DatabaseConnection.of
 * and issues one UPDATE. The template and the last order number therefore change together, in a
 * single statement, for that business.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

/**
 * Database block that saves a business's template together with its last purchase order number;
 * returns the number of rows changed (0 when no business has the id).
 */
public final class TemplateBusinessNumbersUpdateWorker implements ActionFunction {
    public final String lastPurchaseOrderNumber;
    public final BusinessLoader dao;
    public final Template template;
    public final long businessId;

    public TemplateBusinessNumbersUpdateWorker(String lastPurchaseOrderNumber, BusinessLoader dao, Template template, long businessId) {
        this.lastPurchaseOrderNumber = lastPurchaseOrderNumber;
        this.dao = dao;
        this.template = template;
        this.businessId = businessId;
    }

    @Override
    public Object invoke(Object connection) {
        // Arguments bind in placeholder order: the template as JSON from ListConverter, then the
        // number, then the id. Reordering them would write values into the wrong columns.
        return Rows.execute(DatabaseConnection.of(connection),
                "UPDATE businesses SET template = ?, last_purchase_order_number = ? WHERE business_id = ?",
                ListConverter.templateToJson(template), lastPurchaseOrderNumber, businessId);
    }
}
