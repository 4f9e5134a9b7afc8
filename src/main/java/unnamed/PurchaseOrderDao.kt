/*
 * Gives callers the purchase_orders operations over one AppDatabase in three styles. Single-row
 * insert, update, read and delete go through TableDao's blocking helpers. Counts and one-column
 * updates run as inline SQL in runBlocking, whose flag is true for the reads and false for the
 * writes. The filtered lists, sums and reports are query objects run by RoomTransactions:
 * performBlocking for the blocking methods, execute for the suspend ones. Results come back
 * untyped and are cast here, so each cast must match what its query object returns.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption
import com.galvenix.purchaseorderapp.data.models.report.PurchasesDataItem

/**
 * DAO of the purchase_orders table. The list, sum and count queries are the surviving query
 * classes (PurchaseOrderQuery, PurchaseOrderQuery2..4, SqlQueryTask, TotalAmountQuery); the
 * blocking methods must not be called on the main thread.
 */
class PurchaseOrderDao(database: AppDatabase) :
    TableDao<PurchaseOrder>(database, Tables.purchaseOrders(), "business_id", Rows::order) {

    /** Inserts a new order; its purchase_order_id. */
    fun insertOrder(order: PurchaseOrder): Long = insertBlocking(order)

    /** Rewrites the stored order with the same purchase_order_id; the rows changed. */
    fun updateOrder(order: PurchaseOrder): Int = updateBlocking(order)

    /**
     * Null when no order has this id.
     */
    fun getOrderById(id: Long): PurchaseOrder? = getByIdBlocking(id)

    fun deleteOrder(id: Long): Int = deleteByIdBlocking(id)

    /** Whether the business already has an order with this number (SqlQueryTask 1). */
    fun isNumberExists(businessId: Long, number: String): Boolean =
        RoomTransactions.performBlocking(database, true, false, SqlQueryTask(1, number, businessId)) as Boolean

    /**
     * Same SqlQueryTask as isNumberExists, run with RoomTransactions.execute so the caller
     * suspends instead of blocking.
     */
    suspend fun isNumberExistsSuspend(businessId: Long, number: String): Boolean =
        RoomTransactions.execute(database, true, false, SqlQueryTask(1, number, businessId)) as Boolean

    /** The business's most recently updated order, or null (PurchaseOrderQuery2). */
    fun getLastOrder(businessId: Long): PurchaseOrder? =
        RoomTransactions.performBlocking(database, true, false, PurchaseOrderQuery2(businessId, this, 1)) as PurchaseOrder?

    /** One order per vendor of the business (PurchaseOrderQuery2 0). */
    @Suppress("UNCHECKED_CAST")
    fun getOrdersPerVendor(businessId: Long): List<PurchaseOrder> =
        RoomTransactions.performBlocking(database, true, false, PurchaseOrderQuery2(businessId, this, 0)) as List<PurchaseOrder>

    /**
     * The orders of a business with the given status (null: any status) and archived flag, in
     * the sort order chosen (PurchaseOrderQuery).
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrders(businessId: Long, status: PurchaseOrderStatus?, archived: Boolean, sort: PurchaseOrderSortOption): List<PurchaseOrder> =
        RoomTransactions.performBlocking(database, true, false, ordersQuery(businessId, status, archived, sort)) as List<PurchaseOrder>

    /**
     * Built by the same ordersQuery as getOrders, so the blocking and suspend forms filter and
     * sort alike.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getOrdersSuspend(businessId: Long, status: PurchaseOrderStatus?, archived: Boolean, sort: PurchaseOrderSortOption): List<PurchaseOrder> =
        RoomTransactions.execute(database, true, false, ordersQuery(businessId, status, archived, sort)) as List<PurchaseOrder>

    /**
     * COUNT(*) is read as a long and narrowed with toInt; only rows whose is_archived is 1 count.
     */
    fun countArchived(businessId: Long): Int = runBlocking(true) {
        Rows.long(it, "SELECT COUNT(*) FROM purchase_orders WHERE business_id = ? AND is_archived = 1", businessId).toInt()
    }

    /**
     * Counts archived and unarchived orders alike.
     */
    fun countOrders(businessId: Long): Int = runBlocking(true) {
        Rows.long(it, "SELECT COUNT(*) FROM purchase_orders WHERE business_id = ?", businessId).toInt()
    }

    /**
     * Both columns change in one statement; archivedOn is written as given, also when archived is
     * false.
     */
    fun setArchived(id: Long, archived: Boolean, archivedOn: Long): Int = runBlocking(false) {
        Rows.execute(it, "UPDATE purchase_orders SET is_archived = ?, archived_on = ? WHERE purchase_order_id = ?", archived, archivedOn, id)
    }

    /**
     * The status is bound as the text ListConverter.statusName gives, not as the enum itself.
     */
    fun setStatus(id: Long, status: PurchaseOrderStatus): Int = runBlocking(false) {
        Rows.execute(it, "UPDATE purchase_orders SET purchase_order_status = ? WHERE purchase_order_id = ?", ListConverter.statusName(status), id)
    }

    /**
     * Overwrites the stored count, so a caller that wants to add one must pass the current count
     * plus one.
     */
    fun setExportCount(id: Long, count: Int): Int = runBlocking(false) {
        Rows.execute(it, "UPDATE purchase_orders SET export_count = ? WHERE purchase_order_id = ?", count, id)
    }

    /** Sum of total_amount over the business's orders with a status and currency, dates inclusive (null: open). */
    suspend fun totalAmount(businessId: Long, status: PurchaseOrderStatus, currencyCode: String, from: Long?, to: Long?): Double =
        (RoomTransactions.execute(database, true, false, TotalAmountQuery(businessId, this, status, currencyCode, from, to)) as Double?) ?: 0.0

    /**
     * PurchaseOrderQuery4 variant 1 counts the rows; getOrdersByStatus passes the same filters
     * with variant 2 to list them.
     */
    suspend fun countByStatus(businessId: Long, status: PurchaseOrderStatus, currencyCode: String, from: Long?, to: Long?): Int =
        RoomTransactions.execute(database, true, false, PurchaseOrderQuery4(businessId, this, status, currencyCode, from, to, 1)) as Int

    @Suppress("UNCHECKED_CAST")
    suspend fun getOrdersByStatus(businessId: Long, status: PurchaseOrderStatus, currencyCode: String, from: Long?, to: Long?): List<PurchaseOrder> =
        RoomTransactions.execute(database, true, false, PurchaseOrderQuery4(businessId, this, status, currencyCode, from, to, 2)) as List<PurchaseOrder>

    /** Report sum of total_amount for a status in [from, to] and a currency, null for no order (PurchaseReportQuery 0). */
    suspend fun reportTotal(businessId: Long, status: PurchaseOrderStatus, from: Long, to: Long, currencyCode: String): Double? =
        RoomTransactions.execute(database, true, false, PurchaseReportQuery(businessId, this, status, from, to, currencyCode, 0)) as Double?

    /** Report count of orders with a status in [from, to] and a currency (PurchaseReportQuery 1). */
    suspend fun reportCount(businessId: Long, status: PurchaseOrderStatus, from: Long, to: Long, currencyCode: String): Int =
        RoomTransactions.execute(database, true, false, PurchaseReportQuery(businessId, this, status, from, to, currencyCode, 1)) as Int

    /**
     * Purchases per vendor in [from, to] and a currency, largest total first: name, order count, total and the total
     * of the orders with [completedStatus] (PurchaseReportQuery 2; [top] keeps the first five, query 3).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun vendorsReport(businessId: Long, completedStatus: PurchaseOrderStatus, from: Long, to: Long, currencyCode: String, top: Boolean): List<PurchasesDataItem> =
        RoomTransactions.execute(
            database, true, false, PurchaseReportQuery(businessId, this, completedStatus, from, to, currencyCode, if (top) 3 else 2),
        ) as List<PurchasesDataItem>

    /** Orders of the business in a currency with an order date in [from, to] (PurchaseOrderQuery3). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getOrdersInRange(businessId: Long, from: Long, to: Long, currencyCode: String): List<PurchaseOrder> =
        RoomTransactions.execute(database, true, false, PurchaseOrderQuery3(businessId, from, to, currencyCode, this)) as List<PurchaseOrder>

    /**
     * Status passes through unchanged, null included; only the sort option is turned into a
     * number.
     */
    private fun ordersQuery(businessId: Long, status: PurchaseOrderStatus?, archived: Boolean, sort: PurchaseOrderSortOption) =
        PurchaseOrderQuery(businessId, status, this, archived, variant(sort))

    companion object {
        /** The PurchaseOrderQuery variant (its ORDER BY) of a sort option. */
        @JvmStatic
        fun variant(sort: PurchaseOrderSortOption): Int = when (sort) {
            // The when has no else branch, so a new sort option stops compilation until it gets a
            // variant. The numbers follow no order of the options; e.g. NUMBER_ASC is 4.
            PurchaseOrderSortOption.NUMBER_DESC -> 0
            PurchaseOrderSortOption.ORDER_DATE_ASC -> 1
            PurchaseOrderSortOption.ORDER_DATE_DESC -> 2
            PurchaseOrderSortOption.TOTAL_AMOUNT_ASC -> 3
            PurchaseOrderSortOption.NUMBER_ASC -> 4
            PurchaseOrderSortOption.TOTAL_AMOUNT_DESC -> 5
        }
    }
}
