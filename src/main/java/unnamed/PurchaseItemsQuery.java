/*
 * invoke is the whole query. It prepares the statement on the connection it is given, binds the
 * four filters, collects one string per row and closes the statement whether or not the query
 * succeeds.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads the item lists (the JSON of column item_list) of a business's orders in one currency
 * with an order date in [fromDate, toDate], for the purchases-by-item report. Run with
 * RoomTransactions on a database connection. kind only records the caller's variant.
 */
public final class PurchaseItemsQuery implements Function1<Object, Object> {
    public final long businessId;
    public final long fromDate;
    public final long toDate;
    public final String currencyCode;
    public final int kind;

    public PurchaseItemsQuery(long businessId, long fromDate, long toDate, String currencyCode, int kind) {
        this.businessId = businessId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyCode = currencyCode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Both date bounds are inclusive, so an order dated exactly toDate is included.
        QueryStatement statement = DatabaseConnection.of(connection).prepare(
                "SELECT item_list FROM purchase_orders WHERE business_id = ? AND purchase_order_order_date >= ?"
                        + " AND purchase_order_order_date <= ? AND currency_code = ?");
        try {
            // Indices are 1-based and follow the order of the placeholders in the SQL.
            statement.bindLong(1, businessId);
            statement.bindLong(2, fromDate);
            statement.bindLong(3, toDate);
            statement.bindText(4, currencyCode);
            ArrayList<String> records = new ArrayList<>();
            while (statement.step()) {
                // A null item_list stays null, so the list has one entry per matching order.
                records.add(statement.isNull(0) ? null : statement.getText(0));
            }
            // An ArrayList, empty when no order matches.
            return records;
        } finally {
            statement.close();
        }
    }
}
