/*
 * Serves the report screens: each loader launches a coroutine in the view model's scope and hands
 * back a LiveData for the result straight away. Orders come from the demo generator when
 * isDemoMode is set; otherwise they come from stored data for a business, currency and date range
 * taken from the ReportFilter. openReport only publishes an Intent through launchEvent. The
 * companion sums item purchases from stored JSON item lists and builds preset date ranges as
 * millisecond pairs.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import java.util.Calendar
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Also read by loadPurchasesByItem, which runs its item query in a transaction on the
     * repository dispatcher's database.
     */
    val repository = PurchaseOrderRepository(application)
    @JvmField
    val launchEvent = LiveData<Intent>()

    fun loadPurchases(reportFilter: ReportFilter): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        // result is handed to ViewModelTask, launched in the view model's scope, and returned for
        // the caller to observe.
        viewModelScope(this).launch(block = ViewModelTask(this, reportFilter, result, null, 13))
        return result
    }

    fun loadReport(
        id: Long,
        reportFilter: ReportFilter,
        isDemoMode: Boolean
    ): MutableLiveData<MutableMap<Long, PurchasesByItemOrVendor>> {
        val result = MutableLiveData<MutableMap<Long, PurchasesByItemOrVendor>>()
        viewModelScope(this).launch(block = PurchasesReportLambda(result, isDemoMode, this, id, reportFilter, null))
        return result
    }

    /**
     * The receiving activity has to read the same extra keys, report_filter and is_demo_mode.
     */
    fun openReport(reportActivity: Class<*>, reportFilter: ReportFilter, isDemoMode: Boolean) {
        val intent = Intent(getApplication<Application>(), reportActivity)
        intent.putExtra("report_filter", reportFilter)
        intent.putExtra("is_demo_mode", isDemoMode)
        // Nothing here starts the activity; the Intent is only set on launchEvent.
        launchEvent.value = intent
    }

    /** Demo mode: builds the sample orders of the filter's period; the LiveData gets them when ready. */
    fun loadDemoData(reportFilter: ReportFilter): ResultLiveData<Any?> {
        val result = ResultLiveData<Any?>()
        // Generation runs on Dispatchers.Default, and the value is assigned back on the launching
        // scope's dispatcher.
        ViewModelScopeKt.getViewModelScope(this).launch {
            result.value = withContext(Dispatchers.Default) { DemoData.getInstance().generate(reportFilter) }
        }
        return result
    }

    /** The ReportSummary (totals per status) of the report's orders. */
    fun loadTotals(businessId: Long, reportFilter: ReportFilter, isDemoMode: Boolean): ResultLiveData<Any?> {
        val result = ResultLiveData<Any?>()
        ViewModelScopeKt.getViewModelScope(this).launch {
            // loadOrders chooses between demo and stored orders, so the totals come from the same
            // source as the rest of the report.
            result.value = ReportCalculator.summary(loadOrders(businessId, reportFilter, isDemoMode))
        }
        return result
    }

    /** The orders a report covers: the business's in the filter's currency and period, or the demo orders. */
    suspend fun loadOrders(businessId: Long, reportFilter: ReportFilter, isDemoMode: Boolean): List<PurchaseOrder> =
        if (isDemoMode) withContext(Dispatchers.Default) { DemoData.getInstance().generate(reportFilter) }
        else DashboardRepository(getApplication()).orders(
            businessId, reportFilter.currencyCode, reportFilter.orderDateStart, reportFilter.orderDateEnd
        )

    /**
     * The date ranges read the current time and default time zone through Calendar.getInstance, so
     * their results change with the day and the device settings.
     */
    companion object {
        // Sums quantity and amount per item id over all stored item lists
        @JvmStatic
        suspend fun loadPurchasesByItem(
            viewModel: ReportViewModel,
            id: Long,
            reportFilter: ReportFilter,
            isDemoMode: Boolean
        ): LinkedHashMap<Long, PurchasesByItemOrVendor> {
            // One Gson instance is shared by the demo records lambda and every parse below.
            val gson = Gson()
            // Each record is a JSON array of Item. Demo mode builds the records from DemoData on
            // Dispatchers.Default; otherwise PurchaseItemsQuery selects them for the id, date
            // range and currency inside a Room transaction.
            val records: List<String?> = if (isDemoMode) {
                val demoData = DemoData.getInstance()
                withContext(Dispatchers.Default, DemoRecordsLambda(demoData, gson, null, 8))
            } else {
                RoomTransactions.withTransaction(
                    viewModel.repository.dispatcher.database, true, false,
                    PurchaseItemsQuery(
                        id,
                        reportFilter.orderDateStart,
                        reportFilter.orderDateEnd,
                        reportFilter.currencyCode,
                        2
                    )
                )
            }

            // LinkedHashMap keeps item ids in first-seen order, so the result lists items as they
            // first appear in the records.
            val summarizedDataList = LinkedHashMap<Long, PurchasesByItemOrVendor>()

            for (jsonString in records) {
                val token = TypeToken.get(Array<Item>::class.java)
                // Gson also returns null for empty content, and such a record is skipped like a
                // null one.
                val po = if (jsonString == null) null else gson.fromJson(StringReader(jsonString), token)

                // A null record is skipped. Items with id 0 are left out of the totals.
                (po ?: continue).toList().filter { it.itemId != 0L }.forEach { item ->
                    if (summarizedDataList.containsKey(item.itemId)) {
                        // Quantities add as Float and amounts as BigDecimal: an item seen with
                        // quantity 2 and amount 10.00, then with 3 and 5.50, ends at count 5.0 and
                        // total 15.50.
                        val existingResult = summarizedDataList[item.itemId]
                        existingResult?.let {
                            it.totalPurchasesAmount = it.totalPurchasesAmount.add(item.itemAmount)
                            it.count = it.count + item.itemQuantity.toFloat()
                        }
                    } else {
                        // The first occurrence fixes the name; later items with the same id add
                        // only quantity and amount, and the last three fields start from fixed
                        // values.
                        val poByItem = PurchasesByItemOrVendor(
                            item.itemName,
                            item.itemQuantity.toFloat(),
                            item.itemAmount,
                            0,
                            "",
                            0.0
                        )
                        summarizedDataList[item.itemId] = poByItem
                    }
                }
            }
            return summarizedDataList
        }

        @JvmStatic
        fun formatDateRange(startDate: Long, endDate: Long, format: String): String {
            // Both ends use the same pattern and are joined with a spaced hyphen, giving "A - B"
            // for formatted ends A and B.
            val start = DateFormatter.format(format, startDate)
            val end = DateFormatter.format(format, endDate)
            return "$start - $end"
        }

        @JvmStatic
        fun thisMonthRange(): Pair<Long, Long> {
            val calendar = Calendar.getInstance()
            DateFormatter.resetTime(calendar)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val start = calendar.timeInMillis

            // getActualMaximum gives this month's length, 28 to 31, so end lands on its last day,
            // with resetTime applied again.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            DateFormatter.resetTime(calendar)
            val end = calendar.timeInMillis

            return Pair(start, end)
        }

        @JvmStatic
        fun lastMonthRange(): Pair<Long, Long> {
            val calendar = Calendar.getInstance()
            DateFormatter.resetTime(calendar)
            // Calendar.add rolls month 0 back to month 11 of the previous year, so this step works
            // in any month.
            calendar.add(Calendar.MONTH, -1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val start = calendar.timeInMillis

            // One month forward and then one day back lands on the last day of that previous
            // month, whatever its length.
            calendar.add(Calendar.MONTH, 1)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val end = calendar.timeInMillis

            return Pair(start, end)
        }

        @JvmStatic
        fun lastNDaysRange(days: Int): Pair<Long, Long> {
            val calendar = Calendar.getInstance()
            DateFormatter.resetTime(calendar)
            // Both ends get resetTime, so for days = 7 start and end are seven calendar days
            // apart, with today as the end.
            calendar.add(Calendar.DAY_OF_MONTH, -days)
            val start = calendar.timeInMillis

            val today = Calendar.getInstance()
            DateFormatter.resetTime(today)
            val end = today.timeInMillis

            return Pair(start, end)
        }

        @JvmStatic
        fun thisQuarterRange(): Pair<Long, Long> {
            val calendar = Calendar.getInstance()
            DateFormatter.resetTime(calendar)
            val currentMonth = calendar.get(Calendar.MONTH)
            // Calendar months are zero-based, so (month / 3) * 3 is the quarter's first month:
            // month 7 gives 6.
            calendar.set(Calendar.MONTH, (currentMonth / 3) * 3)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val start = calendar.timeInMillis

            // Three months on and one day back gives the quarter's last day: from month 6 day 1
            // this reaches the last day of month 8.
            calendar.add(Calendar.MONTH, 3)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val end = calendar.timeInMillis

            return Pair(start, end)
        }

        @JvmStatic
        fun lastQuarterRange(): Pair<Long, Long> {
            val calendar = Calendar.getInstance()
            DateFormatter.resetTime(calendar)
            val currentMonth = calendar.get(Calendar.MONTH)
            // In the first quarter this is -3, which Calendar's default lenient mode turns into
            // month 9 of the previous year.
            calendar.set(Calendar.MONTH, (currentMonth / 3) * 3 - 3)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val start = calendar.timeInMillis

            calendar.add(Calendar.MONTH, 3)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val end = calendar.timeInMillis

            return Pair(start, end)
        }

        @JvmStatic
        fun thisYearRange(): Pair<Long, Long> {
            val calendar = Calendar.getInstance()
            DateFormatter.resetTime(calendar)
            // From day 1, one year on and one day back is the year's last day, day 365 or 366.
            calendar.set(Calendar.DAY_OF_YEAR, 1)
            val start = calendar.timeInMillis

            calendar.add(Calendar.YEAR, 1)
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val end = calendar.timeInMillis

            return Pair(start, end)
        }

        @JvmStatic
        fun lastYearRange(): Pair<Long, Long> {
            val calendar = Calendar.getInstance()
            DateFormatter.resetTime(calendar)
            // Same steps as thisYearRange, after moving back one year.
            calendar.add(Calendar.YEAR, -1)
            calendar.set(Calendar.DAY_OF_YEAR, 1)
            val start = calendar.timeInMillis

            calendar.add(Calendar.YEAR, 1)
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val end = calendar.timeInMillis

            return Pair(start, end)
        }
    }
}
