/*
 * Runs one of four purchase-order report queries on the database connection passed to invoke,
 * chosen by kind: a total amount, an order count, per-vendor totals, or the five vendors with the
 * largest totals. Every query filters by business, currency and an inclusive order-date range, and
 * the status is turned into text by the DAO's converter before binding. Each prepared statement is
 * closed in a finally block before a result or an error leaves invoke. Any throwable is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesDataItem;

import java.util.ArrayList;

public final class PurchaseReportQuery implements ActionFunction {
    /**
     * Selects the query in invoke: 0 sums amounts, 1 counts orders, 2 lists every vendor, and any
     * other value lists only the top five vendors.
     */
    public final int kind;
    public final long businessId;
    public final PurchaseOrderDao dao;
    public final PurchaseOrderStatus status;
    public final long fromDate;
    public final long toDate;
    public final String currencyCode;

    public PurchaseReportQuery(long businessId, PurchaseOrderDao dao, PurchaseOrderStatus status, long fromDate, long toDate, String currencyCode, int kind) {
        this.kind = kind;
        this.businessId = businessId;
        this.dao = dao;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyCode = currencyCode;
    }

    /**
     * Sets the same fields as the other constructor, with the parameters in a different order; all
     * fields are final, so one instance always runs the same query.
     */
    public PurchaseReportQuery(PurchaseOrderDao dao, PurchaseOrderStatus status, long businessId, long fromDate, long toDate, String currencyCode, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.status = status;
        this.businessId = businessId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyCode = currencyCode;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // The cast fails with ClassCastException for an argument that is not a
                    // connection, and the getClass call rejects a null one before any SQL is
                    // prepared.
                    DatabaseConnection sumConnection = (DatabaseConnection) obj;
                    sumConnection.getClass();
                    // Positions 3 to 6 carry each date bound twice, because each bound appears
                    // both in an IS NULL test and in a comparison. Primitive longs are never bound
                    // as NULL, so both comparisons always apply: with fromDate 1000 and toDate
                    // 2000, only orders dated 1000 through 2000 are summed.
                    SqliteStatement sumStatement = sumConnection.prepare("SELECT SUM(total_amount) FROM purchase_orders WHERE business_id = ? AND purchase_order_status = ? AND (? IS NULL OR purchase_order_order_date >= ?) AND (? IS NULL OR purchase_order_order_date <= ?) AND currency_code=?");
                    try {
                        sumStatement.bindLong(1, this.businessId);
                        // The status enum is bound in its stored text form, as produced by the
                        // DAO's statusConverter, so it compares against the text column.
                        sumStatement.bindText(2, this.dao.statusConverter.statusName(this.status));
                        sumStatement.bindLong(3, this.fromDate);
                        sumStatement.bindLong(4, this.fromDate);
                        sumStatement.bindLong(5, this.toDate);
                        sumStatement.bindLong(6, this.toDate);
                        sumStatement.bindText(7, this.currencyCode);
                        // SUM over zero matching rows still yields one row holding NULL, so the
                        // isNull check turns an empty match into a null result rather than 0.0.
                        if (sumStatement.step()) {
                            if (!sumStatement.isNull(0)) {
                                return Double.valueOf(sumStatement.getDouble(0));
                            }
                        }
                        return null;
                    } finally {
                        sumStatement.close();
                    }
                case 1:
                    DatabaseConnection countConnection = (DatabaseConnection) obj;
                    countConnection.getClass();
                    SqliteStatement countStatement = countConnection.prepare("SELECT COUNT(*) FROM purchase_orders WHERE business_id=? AND purchase_order_status = ? AND (? IS NULL OR purchase_order_order_date >= ?) AND (? IS NULL OR purchase_order_order_date <= ?) AND currency_code=?");
                    try {
                        countStatement.bindLong(1, this.businessId);
                        countStatement.bindText(2, this.dao.statusConverter.statusName(this.status));
                        countStatement.bindLong(3, this.fromDate);
                        countStatement.bindLong(4, this.fromDate);
                        countStatement.bindLong(5, this.toDate);
                        countStatement.bindLong(6, this.toDate);
                        countStatement.bindText(7, this.currencyCode);
                        // Stays 0 if no row comes back; the long count is narrowed to int.
                        int i = 0;
                        if (countStatement.step()) {
                            i = (int) countStatement.getLong(0);
                        }
                        return Integer.valueOf(i);
                    } finally {
                        countStatement.close();
                    }
                case 2:
                    DatabaseConnection vendorsConnection = (DatabaseConnection) obj;
                    vendorsConnection.getClass();
                    // Here status does not filter rows: it only decides which amounts go into
                    // completedPurchasesAmount, so it binds first and the business id moves to
                    // position 2. A vendor with a matching order of 100 and another order of 50
                    // yields count 2, total 150 and completed 100.
                    SqliteStatement vendorsStatement = vendorsConnection.prepare("SELECT vendor_name AS name, COUNT(*) AS count, SUM(total_amount) AS totalPurchasesAmount, SUM(CASE WHEN purchase_order_status = ? THEN total_amount ELSE 0 END) AS completedPurchasesAmount FROM purchase_orders WHERE business_id=? AND (? IS NULL OR purchase_order_order_date >= ?) AND (? IS NULL OR purchase_order_order_date <= ?) AND currency_code=? GROUP BY vendor_name ORDER BY totalPurchasesAmount DESC");
                    try {
                        PurchaseOrderDao vendorsDao = this.dao;
                        vendorsStatement.bindText(1, vendorsDao.statusConverter.statusName(this.status));
                        vendorsStatement.bindLong(2, this.businessId);
                        vendorsStatement.bindLong(3, this.fromDate);
                        vendorsStatement.bindLong(4, this.fromDate);
                        vendorsStatement.bindLong(5, this.toDate);
                        vendorsStatement.bindLong(6, this.toDate);
                        vendorsStatement.bindText(7, this.currencyCode);
                        ArrayList arrayList = new ArrayList();
                        while (vendorsStatement.step()) {
                            // Columns are read by position in SELECT order: name, count narrowed
                            // to float, total, and completed amount. Rows arrive largest total
                            // first.
                            arrayList.add(new PurchasesDataItem(vendorsStatement.getString(0), (float) vendorsStatement.getDouble(1), vendorsStatement.getDouble(2), vendorsStatement.getDouble(3)));
                        }
                        return arrayList;
                    } finally {
                        vendorsStatement.close();
                    }
                default:
                    DatabaseConnection topVendorsConnection = (DatabaseConnection) obj;
                    topVendorsConnection.getClass();
                    // Same per-vendor query and bindings as kind 2, capped by LIMIT 5 at the five
                    // vendors with the largest totals.
                    SqliteStatement topVendorsStatement = topVendorsConnection.prepare("SELECT vendor_name AS name, COUNT(*) AS count, SUM(total_amount) AS totalPurchasesAmount,SUM(CASE WHEN purchase_order_status = ? THEN total_amount ELSE 0 END) AS completedPurchasesAmount FROM purchase_orders WHERE business_id=? AND (? IS NULL OR purchase_order_order_date >= ?) AND (? IS NULL OR purchase_order_order_date <= ?) AND currency_code=? GROUP BY vendor_name ORDER BY totalPurchasesAmount DESC LIMIT 5");
                    try {
                        PurchaseOrderDao topVendorsDao = this.dao;
                        topVendorsStatement.bindText(1, topVendorsDao.statusConverter.statusName(this.status));
                        topVendorsStatement.bindLong(2, this.businessId);
                        topVendorsStatement.bindLong(3, this.fromDate);
                        topVendorsStatement.bindLong(4, this.fromDate);
                        topVendorsStatement.bindLong(5, this.toDate);
                        topVendorsStatement.bindLong(6, this.toDate);
                        topVendorsStatement.bindText(7, this.currencyCode);
                        ArrayList arrayList2 = new ArrayList();
                        while (topVendorsStatement.step()) {
                            arrayList2.add(new PurchasesDataItem(topVendorsStatement.getString(0), (float) topVendorsStatement.getDouble(1), topVendorsStatement.getDouble(2), topVendorsStatement.getDouble(3)));
                        }
                        return arrayList2;
                    } finally {
                        topVendorsStatement.close();
                    }
            }
        } catch (Throwable throwable) {
            // The inner finally blocks have already closed the statement by the time this runs;
            // the throwable, checked or not, propagates without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
