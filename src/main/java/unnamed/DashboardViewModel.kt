/*
 * Computes dashboard figures for an id and a filter through a DashboardRepository created in init
 * from the application. loadDashboardData returns a new LiveData at once and posts the repository
 * result later from a coroutine. computeDifference compares the repository's total amount and
 * pending count with the figures from computeTotal. computeTotal runs a pending-order query inside
 * a Room transaction and builds the totals on Dispatchers.Default.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

class DashboardViewModel(application: Application) : AndroidViewModel(application) {
    val repository: DashboardRepository

    init {
        repository = DashboardRepository(application)
    }

    /**
     * Each call creates a new LiveData and starts a new load, so callers must observe the returned
     * instance; its value stays null until postValue runs.
     */
    fun loadDashboardData(id: Long): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()

        viewModelScope(this).launch {
            liveData.postValue(repository.loadDashboardData(id))
        }

        return liveData
    }

    companion object {
        /**
         * Both amounts are truncated to two decimals before the subtraction, and only the absolute
         * gap is returned, so its sign is lost. For example, a total of 100.50 and a subtotal of
         * 100.759 give 100.50 minus 100.75, which returns 0.25. The Int is the pending count minus
         * computeTotal's count and can be negative.
         */
        suspend fun computeDifference(viewModel: DashboardViewModel, id: Long, filter: DashboardFilter): Pair<BigDecimal, Int> {
            val totalValue = viewModel.repository.totalAmount(id, filter).toDouble()

            // Read through the double's shortest decimal form (1007.29 stays 1007.29, not
            // 1007.2899...), then truncated to two decimals (for example, 10.239 becomes 10.23).
            val totalAmount = BigDecimal.valueOf(totalValue).setScale(2, RoundingMode.DOWN)

            val status = PurchaseOrderStatus.PENDING

            val pendingCount = viewModel.repository.countByStatus(id, status, filter).toInt()

            val totals = viewModel.computeTotal(id, filter)

            val subtotal = (totals.first as BigDecimal).setScale(2, RoundingMode.DOWN)

            val subtotalCount = (totals.second as Number).toInt()

            val difference = totalAmount.subtract(subtotal)
            val absoluteDifference = difference.abs()

            return Pair(absoluteDifference, pendingCount - subtotalCount)
        }
    }

    suspend fun computeTotal(id: Long, filter: DashboardFilter): Pair<Any?, Any?> {
        val calendar = DateFormatter.now()
        val status = PurchaseOrderStatus.PENDING

        val holder = repository.converterHolder

        val currencyCode = filter.currencyCode
        val startDate = filter.startDate
        val endDate = filter.endDate

        val list = RoomTransactions.withTransaction<List<*>>(
            holder.database,
            true,
            false,
            PurchaseOrderQuery4(id, holder, status, currencyCode, startDate, endDate, 2)
        )

        val totals = withContext(Dispatchers.Default) { buildTotals(list, calendar, 1) }

        return Pair(totals.first, totals.second)
    }
}
