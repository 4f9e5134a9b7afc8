/*
 * Loads one page of purchase orders for the given sort, option and filter as a coroutine.
 * invoke(scope, completion) starts the suspend body with the caller's completion and returns
 * either its value or a suspension marker. getPagingList runs on Dispatchers.IO, and callback gets
 * the result after withContext resumes on the caller's dispatcher.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption
import com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOrdersContinuation(
    val callback: ResultCallback,
    val sort: Int,
    val data: OrdersViewModel,
    val result: Long,
    val sortOption: PurchaseOrderSortOption,
    val filter: PurchaseOrderFilter,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    /** Runs as a coroutine block (launch gives it the scope and its completion). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    suspend operator fun invoke() {
        val combinedData = withContext(Dispatchers.IO) {
            data.getPagingList(sort, result, sortOption, filter)
        }
        callback.onResult(combinedData)
    }
}
