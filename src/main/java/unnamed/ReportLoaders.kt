/*
 * Coroutine blocks for the trending and by-vendor screens. They load orders through
 * ReportViewModel.loadOrders, or the business's currencies through DashboardRepository, and hand
 * one result to result.i. The trend and vendor computations run on Dispatchers.Default, while
 * loading stays on the caller's dispatcher.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * Loaders of the purchases-trending and purchases-by-vendor screens (ActionDispatcher 15, 16),
 * each a coroutine block posting its part of the report for the filter's currency and period
 * (demo orders in demo mode).
 */

/** The trend: Pair2(every day of the period, the days with orders). */
class LoadTimeCoroutine(
    val isDemoMode: Boolean,
    val result: LiveData<Any?>,
    val viewModel: ReportViewModel,
    val businessId: Long,
    val filter: ReportFilter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val orders = viewModel.loadOrders(businessId, filter, isDemoMode)
        // Day labels use the default pattern here; the screen shows them in the business's pattern.
        @Suppress("UNCHECKED_CAST")
        result.i(withContext(Dispatchers.Default, OrderReportCoroutine(null, orders, CurrencyInfo(), filter, null, 2) as suspend CoroutineScope.() -> Pair2))
    }
}

/** The currencies to offer: those of the business's orders plus its own (a List of CurrencyInfo). */
class LoadCurrencyCoroutine(
    val isDemoMode: Boolean,
    val viewModel: ReportViewModel,
    val businessId: Long,
    val filter: ReportFilter,
    val result: LiveData<Any?>,
    val currencyInfo: CurrencyInfo,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // In demo mode no database is read, and the offered list is just the given currency.
        // Otherwise a DashboardRepository is built for each call from the view model's
        // application.
        result.i(
            if (isDemoMode) arrayListOf(currencyInfo)
            else DashboardRepository(viewModel.getApplication()).currencies(businessId, currencyInfo)
        )
    }
}

/** Every vendor of the period with its orders, amounts and share (a List of PurchasesByItemOrVendor). */
class LoadVendorCoroutine(
    val businessId: Long,
    completion: Continuation<*>?,
    val result: LiveData<Any?>,
    val viewModel: ReportViewModel,
    val filter: ReportFilter,
    val includeTotals: Boolean,
    val isDemoMode: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val orders = viewModel.loadOrders(businessId, filter, isDemoMode)
        // Only the grouping and sorting move to Dispatchers.Default; the orders are loaded before
        // the switch.
        result.i(withContext(Dispatchers.Default) { ReportCalculator.byVendor(orders) })
    }
}
