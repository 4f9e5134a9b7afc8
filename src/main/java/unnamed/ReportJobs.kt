/*
 * Coroutine blocks that each load the business's orders through
 * PurchasesReportViewModel.loadOrders and hand one derived result to result.i. The summary and
 * vendor blocks compute on the calling dispatcher. The trend block moves its work to
 * Dispatchers.Default by running an OrderReportCoroutine with the filter's currency.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * The report overview's loaders (PurchasesReportCallback), each a coroutine block posting one part
 * of the overview for the filter's currency and period (demo orders in demo mode).
 */

/** The totals (a ReportSummary). */
class ReportSummaryJob(
    val isDemoMode: Boolean,
    val result: LiveData<Any?>,
    val viewModel: PurchasesReportViewModel,
    val businessId: Long,
    val filter: ReportFilter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each job loads the orders itself, so running several jobs queries the orders once per
        // job.
        val orders = viewModel.loadOrders(businessId, filter, isDemoMode)
        result.i(ReportCalculator.summary(orders))
    }
}

/** The trend: Pair2(every day of the period, the days with orders), dates in the currency's pattern. */
class CurrencyReportJob(
    val isDemoMode: Boolean,
    val viewModel: PurchasesReportViewModel,
    val businessId: Long,
    val filter: ReportFilter,
    val result: LiveData<Any?>,
    val currencyInfo: CurrencyInfo,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val orders = viewModel.loadOrders(businessId, filter, isDemoMode)
        @Suppress("UNCHECKED_CAST")
        result.i(withContext(Dispatchers.Default, OrderReportCoroutine(null, orders, currencyInfo, filter, null, 2) as suspend CoroutineScope.() -> Pair2))
    }
}

/** Every vendor of the period with its orders, amount and share (a List of PurchasesByItemOrVendor). */
class ReportDataJob(
    val businessId: Long,
    completion: Continuation<*>?,
    val result: LiveData<Any?>,
    val viewModel: PurchasesReportViewModel,
    val filter: ReportFilter,
    val allVendors: Boolean,
    val isDemoMode: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val orders = viewModel.loadOrders(businessId, filter, isDemoMode)
        // byVendor runs here on the caller's dispatcher, unlike LoadVendorCoroutine, which moves
        // it to Dispatchers.Default.
        result.i(ReportCalculator.byVendor(orders))
    }
}

/** The top-vendors chart: Pair2(the largest vendors, coloured; every vendor). */
class ChartDataJob(
    val businessId: Long,
    completion: Continuation<*>?,
    val result: LiveData<Any?>,
    val viewModel: PurchasesReportViewModel,
    val filter: ReportFilter,
    val isDemoMode: Boolean,
    val topOnly: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vendors = ReportCalculator.byVendor(viewModel.loadOrders(businessId, filter, isDemoMode))
        // take keeps at most the first five rows, already largest first and coloured by
        // withShares, and fewer vendors give a shorter list. Both lists hold the same row objects.
        result.i(Pair2(ArrayList(vendors.take(ReportCalculator.TOP_VENDORS)), vendors))
    }
}
