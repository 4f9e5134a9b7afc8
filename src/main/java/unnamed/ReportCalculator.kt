/*
 * Computes report figures from in-memory orders with BigDecimal arithmetic: summary totals per
 * status, per-vendor and per-item rows, delayed orders and plain totals. byVendor and byItem group
 * rows in a LinkedHashMap and sort them. They then hand them to withShares, which sets each row's
 * percent of the combined amount and colours the leading rows. Percentages divide at four decimals
 * with HALF_EVEN and are then scaled to percent, so they carry two decimals.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

/** Totals of a set of orders, overall and per status. */
data class ReportSummary(
    val orderCount: Int = 0,
    val totalAmount: BigDecimal = BigDecimal.ZERO,
    val completedCount: Int = 0,
    val completedAmount: BigDecimal = BigDecimal.ZERO,
    val pendingCount: Int = 0,
    val pendingAmount: BigDecimal = BigDecimal.ZERO,
    val cancelledCount: Int = 0,
    val cancelledAmount: BigDecimal = BigDecimal.ZERO
) {
    /** Completed share of the purchased amount, in percent (0 when nothing was purchased). */
    val completionRate: Double
        get() = if (totalAmount.signum() > 0)
            /**
             * Example: completed 25 of total 80 divides to 0.3125, giving 31.25. A zero or
             * negative total returns 0 without dividing.
             */
            completedAmount.divide(totalAmount, 4, RoundingMode.HALF_EVEN).toDouble() * 100.0 else 0.0
}

/**
 * The figures of the purchase reports and the dashboard, computed from the orders of one business
 * in one currency and period (every status counts as purchased; "completed" is the COMPLETED
 * status). Rows come sorted the way the screens list them.
 */
object ReportCalculator {
    /** Colours of the top vendors in the pie chart, in rank order. */
    @JvmField
    val VENDOR_COLORS = intArrayOf(
        0xFF1E5BC6.toInt(), 0xFFF59E0B.toInt(), 0xFF16A34A.toInt(), 0xFFDC2626.toInt(), 0xFF9333EA.toInt(),
        0xFF0891B2.toInt()
    )

    /**
     * How many leading vendor rows ChartDataJob keeps for the top-vendors chart.
     */
    const val TOP_VENDORS = 5

    @JvmStatic
    fun summary(orders: List<PurchaseOrder>): ReportSummary {
        var total = BigDecimal.ZERO
        var completed = BigDecimal.ZERO
        var pending = BigDecimal.ZERO
        var cancelled = BigDecimal.ZERO
        var completedCount = 0
        var pendingCount = 0
        var cancelledCount = 0
        for (order in orders) {
            total = total.add(order.totalAmount)
            // Any other status only adds to the overall total and count, so the three status
            // counts can sum to less than orderCount.
            when (order.purchaseOrderStatus) {
                PurchaseOrderStatus.COMPLETED -> { completed = completed.add(order.totalAmount); completedCount++ }
                PurchaseOrderStatus.PENDING -> { pending = pending.add(order.totalAmount); pendingCount++ }
                PurchaseOrderStatus.CANCELLED -> { cancelled = cancelled.add(order.totalAmount); cancelledCount++ }
            }
        }
        return ReportSummary(orders.size, total, completedCount, completed, pendingCount, pending, cancelledCount, cancelled)
    }

    /** One row per vendor name (count = orders), largest purchases first, with shares and colours. */
    @JvmStatic
    fun byVendor(orders: List<PurchaseOrder>): ArrayList<PurchasesByItemOrVendor> {
        val rows = LinkedHashMap<String, PurchasesByItemOrVendor>()
        for (order in orders) {
            val name = order.vendorInfo.vendorName
            // Rows are keyed by vendor name, so two vendors with the same name merge into one row.
            // Count is a float because the same row type also sums item quantities.
            val row = rows.getOrPut(name) { PurchasesByItemOrVendor(name, 0f, BigDecimal.ZERO, 0, "", 0.0) }
            row.count = row.count + 1f
            row.totalPurchasesAmount = row.totalPurchasesAmount.add(order.totalAmount)
            if (order.purchaseOrderStatus == PurchaseOrderStatus.COMPLETED) {
                row.totalCompletedAmount = row.totalCompletedAmount.add(order.totalAmount)
            }
        }
        // The sort is stable, so vendors with equal amounts keep the order in which they first
        // appeared.
        val sorted = ArrayList(rows.values.sortedByDescending { it.totalPurchasesAmount })
        // countFormatted shows the order count as a whole number; for example, 3.0 becomes 3.
        sorted.forEach { it.countFormatted = it.count.toInt().toString() }
        return withShares(sorted)
    }

    /** Purchases per item id (items with id 0 left out), largest amount first, with shares. */
    @JvmStatic
    fun byItem(orders: List<PurchaseOrder>): ArrayList<PurchasesByItemOrVendor> {
        val rows = LinkedHashMap<Long, PurchasesByItemOrVendor>()
        for (order in orders) {
            for (item in order.items) {
                // Items with id 0 are skipped rather than merged into one row, so they also drop
                // out of the share total.
                if (item.itemId == 0L) continue
                // The first item seen for an id names the row. Later items under that id still add
                // their quantity and amount, whatever their name.
                val row = rows.getOrPut(item.itemId) { PurchasesByItemOrVendor(item.itemName, 0f, BigDecimal.ZERO, 0, "", 0.0) }
                row.count = row.count + item.itemQuantity.toFloat()
                row.totalPurchasesAmount = row.totalPurchasesAmount.add(item.itemAmount)
            }
        }
        return sortItems(rows.values)
    }

    /** Sorts item rows by amount (largest first) and fills their shares. */
    @JvmStatic
    fun sortItems(items: Collection<PurchasesByItemOrVendor>): ArrayList<PurchasesByItemOrVendor> =
        withShares(ArrayList(items.sortedByDescending { it.totalPurchasesAmount }))

    /** Each row's share of the rows' total amount, in percent; the first rows get the chart colours. */
    @JvmStatic
    fun withShares(rows: ArrayList<PurchasesByItemOrVendor>): ArrayList<PurchasesByItemOrVendor> {
        // Shares are taken against the rows' own sum, so for byItem they cover only the kept
        // items. For example, amounts 60 and 40 give 60.0 and 40.0.
        val total = rows.fold(BigDecimal.ZERO) { sum, row -> sum.add(row.totalPurchasesAmount) }
        rows.forEachIndexed { index, row ->
            row.percent = if (total.signum() > 0)
                row.totalPurchasesAmount.divide(total, 4, RoundingMode.HALF_EVEN).toDouble() * 100.0 else 0.0
            // Only the first six rows get a palette colour; rows past the sixth keep the colour
            // they already had.
            if (index < VENDOR_COLORS.size) row.color = VENDOR_COLORS[index]
        }
        return rows
    }

    /** Orders still pending whose delivery date is before today: the "delayed" ones. */
    @JvmStatic
    fun delayed(orders: List<PurchaseOrder>, today: Calendar): List<PurchaseOrder> {
        // The start of today is computed on a clone, so the caller's calendar is untouched. A
        // pending order due yesterday counts; one due today does not. A delivery date of 0 never
        // counts.
        val start = (today.clone() as Calendar).also { DateFormatter.resetTime(it) }.timeInMillis
        return orders.filter {
            it.purchaseOrderStatus == PurchaseOrderStatus.PENDING &&
                it.purchaseOrderInfo.deliveryDate > 0L && it.purchaseOrderInfo.deliveryDate < start
        }
    }

    /** (total amount rounded to cents, count) of the orders. */
    @JvmStatic
    fun totals(orders: List<PurchaseOrder>): Pair2 {
        val total = orders.fold(BigDecimal.ZERO) { sum, order -> sum.add(order.totalAmount) }
        // Only the sum is rounded, once. For example, 10.004 plus 0.001 gives 10.005, which
        // HALF_UP turns into 10.01.
        return Pair2(total.setScale(2, RoundingMode.HALF_UP), orders.size)
    }
}
