/*
 * Each block class captures its inputs as properties at construction and does all its work in
 * invoke, which runs once per launch. The only output is a single postValue, so an observer sees
 * exactly one update per launch, and none if a call inside invoke throws. postValue delivers the
 * value on the main thread, which lets these blocks run on any dispatcher. The kind and completion
 * arguments are accepted but invoke does not read them.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The dashboard's loaders, each a coroutine block launched in the dashboard view model's scope
 * (CoroutineLauncher.launch(scope, null, null, block, 3)). Each posts one figure to its LiveData:
 * a Pair2(amount, count) of orders of the filter's currency and period, or DashboardData. The
 * completion argument is the one the Java callers pass (always null).
 */

/** Delayed orders (pending, delivery date passed); cancelled ones are OrderTotalsCalculator's type 0. */
class FilteredCountCoroutine(
    val kind: Int,
    val businessId: Long,
    completion: Continuation<*>?,
    val viewModel: DashboardViewModel,
    val result: MutableLiveData<Any?>,
    val filter: DashboardFilter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result of computeTotal is re-wrapped in a Pair2, because that is the type
        // DashboardCallback casts to.
        val totals = viewModel.computeTotal(businessId, filter)
        result.postValue(Pair2(totals.first, totals.second))
    }
}

/** Pending orders (delayed ones included); completed ones are OrderTotalsCalculator's type 1. */
class FilteredStatusCoroutine(
    val kind: Int,
    val businessId: Long,
    completion: Continuation<*>?,
    val viewModel: DashboardViewModel,
    val result: MutableLiveData<Any?>,
    val filter: DashboardFilter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // statusTotals already returns a Pair2 with the amount rounded to cents, so it is posted
        // unchanged.
        result.postValue(viewModel.repository.statusTotals(businessId, PurchaseOrderStatus.PENDING, filter))
    }
}

/** Orders in progress: pending and not yet past their delivery date. */
class OrderSummaryCoroutine(
    val businessId: Long,
    completion: Continuation<*>?,
    val viewModel: DashboardViewModel,
    val result: MutableLiveData<Any?>,
    val filter: DashboardFilter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // computeDifference is a static helper that takes the view model as an explicit argument.
        val difference = DashboardViewModel.computeDifference(viewModel, businessId, filter)
        result.postValue(Pair2(difference.first, difference.second))
    }
}

/** DashboardData (orders, vendors, items) of the period and currency. */
class DashboardFilterCoroutine(
    val businessId: Long,
    completion: Continuation<*>?,
    val viewModel: DashboardViewModel,
    val result: LiveData<Any?>,
    val filter: DashboardFilter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        loadFilter(viewModel, businessId, filter, result as LiveData<DashboardData>)
    }
}

/** The currencies of the business's orders plus its own (a List of CurrencyInfo). */
class CurrencyLoader(
    val viewModel: DashboardViewModel,
    val businessId: Long,
    val result: MutableLiveData<Any?>,
    val currencyCode: String,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The String overload first resolves currencyCode to the app's CurrencyInfo, then merges
        // it with the currencies found in orders.
        result.postValue(viewModel.repository.currencies(businessId, currencyCode))
    }
}

/** The currencies of a business's orders plus its own currency (CurrencyViewModel). */
class CurrencyListLoader(
    val application: android.app.Application,
    val businessId: Long,
    val result: MutableLiveData<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val business = AppDatabase.getInstance(application).businessLoader().getBusiness(businessId)
        // A new repository is built from the application for each load.
        val repository = DashboardRepository(application)
        // When the business is found, its own CurrencyInfo is used. Otherwise the first currency
        // code from its orders is used, or "USD" when it has no orders, so the posted list always
        // holds at least one currency.
        result.postValue(
            if (business != null) repository.currencies(businessId, business.currencyInfo)
            else repository.currencies(businessId, repository.currencyCodes(businessId).firstOrNull() ?: "USD")
        )
    }
}
