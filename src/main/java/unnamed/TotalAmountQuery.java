/*
 * Sums total_amount over purchase orders of one business, status and currency, optionally limited
 * to an order-date range, and returns the sum as a Double or null.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;

public final class TotalAmountQuery implements ActionFunction {
    public final String currencyCode;
    public final Long endDate;
    public final Long startDate;
    public final PurchaseOrderStatus status;
    public final long businessId;


    public TotalAmountQuery(long businessId, PurchaseOrderDao dao, PurchaseOrderStatus status, String currencyCode,
            Long startDate, Long endDate) {
        this.businessId = businessId;
        this.status = status;
        this.currencyCode = currencyCode;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final Object invoke(Object database) {

        long businessId = this.businessId;
        PurchaseOrderStatus status = this.status;
        String currencyCode = this.currencyCode;
        DatabaseConnection db = (DatabaseConnection) database;

        // Each optional bound uses two placeholders, one for the IS NULL test and one for the
        // comparison; a null bound makes its whole clause true.
        String sql = "SELECT SUM(total_amount) FROM purchase_orders WHERE business_id=? AND purchase_order_status=? AND currency_code=? AND (? IS NULL OR purchase_order_order_date >= ?) AND (? IS NULL OR purchase_order_order_date <= ?)";

        SqliteStatement statement = db.prepare(sql);
        try {
            statement.bindLong(1, businessId);
            statement.bindString(2, ListConverter.statusName(status));
            statement.bindString(3, currencyCode);

            // Positions 4 and 5 both receive startDate, and 6 and 7 both receive endDate, so each
            // null check and its comparison see the same value.
            Long startDate = this.startDate;
            if (startDate == null) {
                statement.bindNull(4);
            } else {
                statement.bindLong(4, startDate);
            }

            if (startDate == null) {
                statement.bindNull(5);
            } else {
                statement.bindLong(5, startDate);
            }

            Long endDate = this.endDate;
            if (endDate == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, endDate);
            }

            if (endDate == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, endDate);
            }

            // SUM yields SQL NULL when no rows match, so the method returns null, not 0, in that
            // case, as it does when step finds no row.
            Double total = statement.step() && !statement.isNull(0) ? Double.valueOf(statement.getDouble(0)) : null;

            return total;
        } finally {
            // The finally block closes the statement on both normal return and exception.
            statement.close();
        }
    }
}
