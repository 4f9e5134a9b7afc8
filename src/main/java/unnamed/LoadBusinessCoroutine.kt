/*
 * Runs as a coroutine block. It gets the view model's Application, does all DAO work on the IO
 * dispatcher, and sets the outcome on result after returning to the launching dispatcher, which
 * must be the main thread for that assignment. id is a business id for kinds 1, 2 and 4 and an
 * order id otherwise.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Reads order figures of a business (or one order) on the IO dispatcher and sets them on result:
 * kind 1 the distinct currency codes of the business's orders (for the filter dialog), kind 2 how
 * many of its orders are archived, kind 3 the order with this id, kind 4 its archived orders (newest
 * archived first).
 */
class LoadBusinessCoroutine(
    val result: MutableLiveData<*>,
    val viewModel: AndroidViewModel,
    val id: Long,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getApplication<Application>()
        val value: Any? = withContext(Dispatchers.IO) {
            val dao = Navigator.orders(context)
            when (kind) {
                // Kind 1 combines unarchived and archived orders, so the currency list covers all
                // of them. For example, the codes USD, "", EUR and USD give [EUR, USD] after
                // empties are dropped, duplicates removed and the rest sorted.
                1 -> (dao.getOrders(id, null, false, com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption.ORDER_DATE_DESC) +
                    dao.getOrders(id, null, true, com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption.ORDER_DATE_DESC))
                    .map { it.businessInfo.currencyInfo.currencyCode }.filter { it.isNotEmpty() }.distinct().sorted()
                2 -> dao.countArchived(id)
                // sortedByDescending is stable, so orders archived at the same moment keep the
                // DAO's newest-order-date-first order.
                4 -> dao.getOrders(id, null, true, com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption.ORDER_DATE_DESC)
                    .sortedByDescending { it.archivedOn }
                else -> dao.getOrderById(id)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = value
    }
}
