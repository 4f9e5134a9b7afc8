/*
 * Coroutine body that reloads a business by its id on the IO dispatcher and publishes it through
 * result.i after withContext returns. When the load gives null, the business object it was handed
 * is published instead, so observers always receive a business.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The business editor's load of the business it was handed (kind 0): the stored copy is read
 * again from the database (the handed one when it is not stored yet) and posted to result.
 */
class BusinessSettingsCoroutine(
    val kind: Int,
    val manager: BusinessManager,
    completion: Continuation<*>?,
    val result: ObservableValue<Any?>,
    val business: Business
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = manager.getApplication<android.app.Application>()
        val stored = withContext(Dispatchers.IO) { Navigator.loadBusiness(context, business.businessId) }
        result.i(stored ?: business)
    }
}
