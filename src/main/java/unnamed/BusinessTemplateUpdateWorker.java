/*
 * Transaction block that RoomTransactions runs for BusinessLoader.updateTemplate. It turns the
 * template into JSON with ListConverter and writes that JSON to the template column of one
 * business. The connection arrives untyped and is wrapped with DatabaseConnection.of before the
 * update runs.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

/**
 * Database block that saves a business's template; returns the number of rows changed (0 when no
 * business has the id).
 */
public final class BusinessTemplateUpdateWorker implements ActionFunction {
    public final BusinessLoader dao;
    public final Template template;
    public final long businessId;

    public BusinessTemplateUpdateWorker(BusinessLoader dao, Template template, long businessId) {
        this.dao = dao;
        this.template = template;
        this.businessId = businessId;
    }

    @Override
    public Object invoke(Object connection) {
        return Rows.execute(DatabaseConnection.of(connection),
                "UPDATE businesses SET template = ? WHERE business_id = ?",
                ListConverter.templateToJson(template), businessId);
    }
}
