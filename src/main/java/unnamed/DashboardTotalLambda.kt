/*
 * Sums totalAmount over the orders the view model's repository returns for the id and filter, then
 * posts that sum, cut to two decimals, together with the order count as a Pair2 into result.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope

class DashboardTotalLambda(val id: Long, val viewModel: DashboardViewModel, val result: MutableLiveData<Any?>, val filter: DashboardFilter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        val orders = repo.orders(id, filter)
        val total = orders.fold(BigDecimal.ZERO) { sum, order -> sum.add(order.totalAmount) }
        // RoundingMode.DOWN truncates, so 12.349 becomes 12.34.
        val rounded = BigDecimal.valueOf(total.toDouble()).setScale(2, RoundingMode.DOWN)
        val amounts = orders.size
        result.postValue(Pair2(rounded, amounts))
    }
}
