package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.RecentPurchaseOrder

/**
 * DAO of the recent_purchase_order table: the last order each business saved, kept as the
 * starting point of its next order (one row per business).
 */
class DiscountConverter(database: AppDatabase) :
    TableDao<RecentPurchaseOrder>(database, Tables.recentOrders(), "recent_order_business_id", Rows::recentOrder) {

    /** The recent order of a business (QueryTask 2), or null. */
    suspend fun getRecentOrder(businessId: Long): RecentPurchaseOrder? =
        RoomTransactions.execute(database, true, false, QueryTask(2, businessId, this)) as RecentPurchaseOrder?

    fun getRecentOrderBlocking(businessId: Long): RecentPurchaseOrder? =
        RoomTransactions.performBlocking(database, true, false, QueryTask(2, businessId, this)) as RecentPurchaseOrder?

    /** Every recent order (OrderDataQuery 16). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRecentOrders(): List<RecentPurchaseOrder> =
        RoomTransactions.execute(database, true, false, OrderDataQuery(16)) as List<RecentPurchaseOrder>

}
