package unnamed

import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Saves an order from the order screen: a new order (id 0) is inserted, any other is updated.
 * The order's id (the new one after an insert) is set on result; a failed save sets 0.
 */
class PurchaseOrderTask(
    val result: MutableLiveData<*>,
    val viewModel: androidx.lifecycle.AndroidViewModel,
    val order: PurchaseOrder,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getApplication<android.app.Application>()
        val id = withContext(Dispatchers.IO) {
            try {
                Navigator.saveOrder(context, order)
            } catch (e: Exception) {
                android.util.Log.e("PurchaseOrderTask", "saving order failed", e)
                0L
            }
        }
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = id
    }
}
