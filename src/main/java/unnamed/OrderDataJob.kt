/*
 * A suspend lambda object that a view model launches: invoke switches to Dispatchers.IO for the
 * blocking load, then sets result on the launching context. load picks the DAO by kind, and result
 * receives whatever list that kind gives, so the caller must pair the type of result with kind.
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
 * Loads one list of a business's records on the IO dispatcher and sets it on result: kind 4 its
 * orders (for the filter dialog's vendor names), 5 its terms and conditions, 6 its notes, 7 its
 * signatures. The view model only supplies the application context.
 */
class OrderDataJob(
    val result: MutableLiveData<*>,
    val viewModel: AndroidViewModel,
    val businessId: Long,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getApplication<Application>()
        // setValue must run on the main thread, so the value is set only after withContext returns
        // to the coroutine's own context, which must be the main thread.
        val value: Any? = withContext(Dispatchers.IO) { load(context, businessId, kind) }
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = value
    }

    companion object {
        /** Blocking: the list kind names (see the class comment). */
        @JvmStatic
        fun load(context: android.content.Context, businessId: Long, kind: Int): List<*> {
            val db = AppDatabase.getInstance(context)
            return when (kind) {
                // Orders come sorted by order date, newest first.
                4 -> db.purchaseOrderDao().getOrders(businessId, null, false, com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption.ORDER_DATE_DESC)
                5 -> db.termsDao().getTermsByBusiness(businessId)
                6 -> db.notesDao().getNotesByBusiness(businessId)
                else -> db.signatureDao().getSignaturesByBusiness(businessId)
            }
        }
    }
}
