/*
 * Every figure comes from the purchase_orders DAO, fetched from AppDatabase on each access.
 * Order-list reads are wrapped in withContext(Dispatchers.IO); the sum and count are suspend DAO
 * calls. Status figures combine two SQL aggregates in statusTotals, while dashboardData loads the
 * filtered orders and counts them in Kotlin. currencies merges the business currency with the
 * codes found in orders and describes each one from the app's currency list.
 */
package unnamed

import android.app.Application
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/** What the dashboard shows besides the per-status figures. */
data class DashboardData(
    /** Orders in the period and currency, any status. */
    val orderCount: Int = 0,
    /** Different vendors those orders went to. */
    val vendorCount: Int = 0,
    /** Different items ordered. */
    val itemCount: Int = 0,
    /** Units ordered over all items. */
    val orderedQuantity: java.math.BigDecimal = java.math.BigDecimal.ZERO
)

/**
 * Reads the purchase orders the dashboard and the purchase reports are built from: those of one
 * business in one currency, optionally limited to an order-date period. All reads run on the IO
 * dispatcher.
 */
class DashboardRepository(val application: Application) {
    /**
     * A getter rather than a stored value, so each use asks AppDatabase for the DAO again.
     */
    private val dao get() = AppDatabase.getInstance(application).purchaseOrderDao()

    /** The purchase_orders DAO, which also serves the generated status queries (PurchaseOrderQuery4). */
    val converterHolder get() = dao

    suspend fun orders(businessId: Long, currencyCode: String, from: Long?, to: Long?): List<PurchaseOrder> =
        withContext(Dispatchers.IO) {
            // An open end of the period reaches to the first or last possible date.
            dao.getOrdersInRange(businessId, from ?: 0L, to ?: Long.MAX_VALUE, currencyCode)
        }

    /**
     * A filter with null startDate or endDate reaches the open-ended range handling of the
     * overload above.
     */
    suspend fun orders(businessId: Long, filter: DashboardFilter): List<PurchaseOrder> =
        orders(businessId, filter.currencyCode, filter.startDate, filter.endDate)

    /** Sum of total_amount of the orders with the status (pending when not given): TotalAmountQuery. */
    suspend fun totalAmount(businessId: Long, filter: DashboardFilter,
                            status: PurchaseOrderStatus = PurchaseOrderStatus.PENDING): Double =
        dao.totalAmount(businessId, status, filter.currencyCode, filter.startDate, filter.endDate)

    /** Number of orders with the status (PurchaseOrderQuery4's count). */
    suspend fun countByStatus(businessId: Long, status: PurchaseOrderStatus, filter: DashboardFilter): Long =
        dao.countByStatus(businessId, status, filter.currencyCode, filter.startDate, filter.endDate).toLong()

    /** (amount, count) of the orders with the status, the amount rounded to cents. */
    suspend fun statusTotals(businessId: Long, status: PurchaseOrderStatus, filter: DashboardFilter): Pair2 =
        Pair2(
            java.math.BigDecimal.valueOf(totalAmount(businessId, filter, status)).setScale(2, java.math.RoundingMode.HALF_UP),
            countByStatus(businessId, status, filter).toInt()
        )


    suspend fun dashboardData(businessId: Long, filter: DashboardFilter): DashboardData {
        val orders = orders(businessId, filter)
        // Line items of all matching orders are flattened into one list for the item and quantity
        // figures.
        val items = orders.flatMap { it.items }
        return DashboardData(
            orders.size,
            orders.map { it.vendorInfo.vendorName }.distinct().size,
            items.map { if (it.itemId != 0L) it.itemId.toString() else it.itemName }.distinct().size,
            items.fold(java.math.BigDecimal.ZERO) { sum, item -> sum.add(item.itemQuantity) }
        )
    }

    /** The dashboard figures of a business over all time in its orders' first currency. */
    suspend fun loadDashboardData(businessId: Long): DashboardData {
        // A business with no orders gets an all-zero DashboardData without loading any orders.
        val code = currencyCodes(businessId).firstOrNull() ?: return DashboardData()
        // Null start and end dates select orders of all time.
        return dashboardData(businessId, DashboardFilter(code, null, null, CurrencyInfo(currencyCode = code)))
    }

    /** Codes of the currencies the business has orders in. */
    suspend fun currencyCodes(businessId: Long): List<String> = withContext(Dispatchers.IO) {
        // Orders are read for both values of the flag and concatenated, false first, each in
        // ORDER_DATE_DESC order. distinct keeps the first occurrence, so firstOrNull callers get
        // the currency of the newest order in the false-flag list.
        val sort = com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption.ORDER_DATE_DESC
        (dao.getOrders(businessId, null, false, sort) + dao.getOrders(businessId, null, true, sort))
            .map { it.businessInfo.currencyInfo.currencyCode }
            .filter { it.isNotEmpty() }
            .distinct()
    }

    /**
     * The currencies to offer in a report or dashboard: those the business has orders in plus its
     * own currency, described from the app's currency list (a code missing there keeps just its
     * code), sorted by code.
     */
    suspend fun currencies(businessId: Long, businessCurrency: CurrencyInfo): ArrayList<CurrencyInfo> {
        // The LinkedHashSet drops duplicates. For example, business currency USD and order codes
        // [EUR, USD] give {USD, EUR}, which sorts to [EUR, USD].
        val codes = LinkedHashSet<String>()
        codes.add(businessCurrency.currencyCode)
        codes.addAll(currencyCodes(businessId))
        val known = withContext(Dispatchers.IO) { knownCurrencies() }
        val result = ArrayList<CurrencyInfo>()
        for (code in codes.sorted()) {
            result.add(
                if (code == businessCurrency.currencyCode) businessCurrency
                else known.firstOrNull { it.currencyCode == code } ?: CurrencyInfo(currencyCode = code)
            )
        }
        return result
    }

    private fun knownCurrencies(): List<CurrencyInfo> =
        ConfigData(application).loadCurrencies()

    /** Same as [currencies] for a business currency known only by its code. */
    suspend fun currencies(businessId: Long, businessCurrencyCode: String): ArrayList<CurrencyInfo> {
        val known = withContext(Dispatchers.IO) { knownCurrencies() }
        // An unknown code still yields a CurrencyInfo holding only that code, so the merge below
        // always has a business currency.
        return currencies(businessId, known.firstOrNull { it.currencyCode == businessCurrencyCode }
            ?: CurrencyInfo(currencyCode = businessCurrencyCode))
    }
}

/** The dashboard's "all orders" figures (DashboardFilterCoroutine). */
suspend fun DashboardViewModel.fetchFilter(ownerId: Long, filter: DashboardFilter): DashboardData =
    repository.dashboardData(ownerId, filter)

suspend fun DashboardViewModel.fetchFilterData(ownerId: Long, filter: DashboardFilter): DashboardData =
    repository.dashboardData(ownerId, filter)

/**
 * (amount, count) of the orders past their delivery date (mode 1), of all of them otherwise; the
 * calendar gives today.
 */
fun buildTotals(orders: List<*>, today: Calendar, mode: Int): Pair<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val list = orders as List<PurchaseOrder>
    // Mode 1 narrows the orders to those ReportCalculator.delayed picks against today before
    // totalling; any other mode totals every order.
    val totals = ReportCalculator.totals(if (mode == 1) ReportCalculator.delayed(list, today) else list)
    // The result is copied into a Kotlin Pair of the same two values.
    return Pair(totals.first, totals.second)
}
