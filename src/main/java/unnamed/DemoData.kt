/*
 * Generates sample orders that repeat for a given period. generate seeds a Random from the
 * period's start and end and walks the period day by day, and sampleOrder builds each order from
 * fixed vendor, item and price tables. The result and the filter it was built for are kept, so
 * asking again for the same period and currency returns the same list without rebuilding it.
 * generate is synchronized, and orders is volatile so readers on other threads see the latest
 * list; itemRecords serialises the item lists of the orders generated last.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Random

/**
 * Sample purchase orders shown in the purchase reports while the user has no premium access
 * ("demo mode"): the same orders each time for a given period, spread over its days, with a few
 * sample vendors and items in the report's currency. Nothing is stored.
 */
class DemoData private constructor() {
    /** The sample orders generated for the last period asked for. */
    @Volatile
    var orders: List<PurchaseOrder> = emptyList()
        private set

    /**
     * The filter behind orders; null until the first generate, so the first call always builds.
     */
    private var generatedFor: ReportFilter? = null

    /** Builds (or reuses) the sample orders for the filter's period and currency. */
    @Synchronized
    fun generate(filter: ReportFilter): List<PurchaseOrder> {
        val previous = generatedFor
        // Only start, end and currency are compared; a change in any other filter field does not
        // cause a rebuild.
        if (previous != null && previous.orderDateStart == filter.orderDateStart &&
            previous.orderDateEnd == filter.orderDateEnd && previous.currencyCode == filter.currencyCode) {
            return orders
        }
        // java.util.Random gives the same sequence for the same seed, so one period always yields
        // the same orders, counts and statuses.
        val random = Random(filter.orderDateStart xor filter.orderDateEnd)
        val business = Business(currencyInfo = CurrencyInfo(currencyCode = filter.currencyCode), businessName = BUSINESS_NAME)
        val day = Calendar.getInstance().apply { timeInMillis = filter.orderDateStart }
        // Days count from midnight of the start day, so an order date never carries a time of day.
        DateFormatter.resetTime(day)
        val result = ArrayList<PurchaseOrder>()
        var number = 1
        // One day at a time to the end of the period; at most 366 days get orders.
        var days = 0
        while (day.timeInMillis <= filter.orderDateEnd && days < 366) {
            // A day has orders 6 times in 10, and then 1 or 2 of them; numbers run on across days,
            // so the period's third order is "PO00003".
            val ordersToday = if (random.nextInt(10) < 6) 1 + random.nextInt(2) else 0
            repeat(ordersToday) {
                result.add(sampleOrder(random, business, day.timeInMillis, number++))
            }
            day.add(Calendar.DAY_OF_MONTH, 1)
            days++
        }
        orders = result
        // A copy is stored, so later cache checks compare against the values this list was built
        // for.
        generatedFor = filter.copy()
        return result
    }

    /** The item lists of the sample orders as the JSON the orders table stores. */
    fun itemRecords(gson: Gson): List<String?> = orders.map { gson.toJson(it.items.toTypedArray()) }

    private fun sampleOrder(random: Random, business: Business, orderDate: Long, number: Int): PurchaseOrder {
        val vendorIndex = random.nextInt(VENDORS.size)
        val items = ArrayList<Item>()
        val itemCount = 1 + random.nextInt(3)
        // Item indexes already drawn are skipped, so an order never lists the same item twice; at
        // most 3 of the 8 items are needed, so the loop always ends.
        val used = HashSet<Int>()
        while (items.size < itemCount) {
            val index = random.nextInt(ITEMS.size)
            if (!used.add(index)) continue
            // A BigDecimal made from a double holds its exact binary value, so 16.4 becomes
            // 16.39999…; rounding to two places gives 16.40.
            val price = BigDecimal(ITEM_PRICES[index]).setScale(2, RoundingMode.HALF_UP)
            val quantity = BigDecimal(1 + random.nextInt(10))
            // Example: a price of 16.40 with quantity 3 gives an amount of 49.20; ids are the
            // table index plus 1.
            items.add(Item(itemId = (index + 1).toLong(), itemName = ITEMS[index], itemPrice = price,
                itemQuantity = quantity, itemAmount = price.multiply(quantity)))
        }
        // Sum of the item amounts; with no tax or shipping added, the subtotal and the total are
        // equal.
        val total = items.fold(BigDecimal.ZERO) { sum, item -> sum.add(item.itemAmount) }
        val roll = random.nextInt(10)
        // Rolls 0–5 give completed, 6–8 pending and 9 cancelled: 60, 30 and 10 percent.
        val status = when {
            roll < 6 -> PurchaseOrderStatus.COMPLETED
            roll < 9 -> PurchaseOrderStatus.PENDING
            else -> PurchaseOrderStatus.CANCELLED
        }
        // The delivery date is 7 days of 86,400,000 ms after the order date.
        return PurchaseOrder(
            purchaseOrderId = number.toLong(),
            businessInfo = business,
            purchaseOrderInfo = PurchaseOrderInfo(number = "PO%05d".format(number), orderDate = orderDate,
                deliveryDays = 7, deliveryDate = orderDate + 7 * 86_400_000L),
            vendorInfo = Vendor(vendorId = (vendorIndex + 1).toLong(), vendorName = VENDORS[vendorIndex]),
            items = items,
            subTotalAmount = total,
            totalAmount = total,
            purchaseOrderStatus = status
        )
    }

    companion object {
        const val BUSINESS_NAME = "Your Business Name"
        private val VENDORS = arrayOf("Acme Supplies", "Northwind Traders", "Globex Materials", "Blue Harbor Foods",
            "Summit Office Co.", "Redwood Hardware")
        private val ITEMS = arrayOf("Printer paper (box)", "Steel bolts (100)", "Cleaning kit", "Coffee beans 1 kg",
            "Safety gloves", "LED bulbs (pack)", "Packing tape", "Office chair")
        /**
         * Prices pair with ITEMS by index, so both arrays must keep the same length and order.
         */
        private val ITEM_PRICES = doubleArrayOf(24.5, 12.0, 18.75, 16.4, 9.9, 14.25, 3.8, 129.0)

        @Volatile
        private var instance: DemoData? = null

        @JvmStatic
        fun getInstance(): DemoData = instance ?: synchronized(this) { instance ?: DemoData().also { instance = it } }
    }
}
