package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption
import com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOrdersContinuation(
    val callback: Callback,
    val sort: Int,
    val data: PurchaseOrderRepository,
    val result: Long,
    val sortOption: PurchaseOrderSortOption,
    val filter: PurchaseOrderFilter,
) {
    suspend operator fun invoke() {
        // Paging data is fetched on the IO dispatcher; the callback then runs back in the caller's
        // context.
        val combinedData = withContext(Dispatchers.IO) {
            data.getPagingList(sort, result, sortOption, filter)
        }
        callback.onResult(combinedData)
    }
}
