/*
 * Coroutine body for the order screen's business lookups. The query runs inside
 * withContext(Dispatchers.IO), and result is set only after it returns, back on the launching
 * scope's dispatcher. kind 1 asks Navigator.findFreeNumber using lastNumber; every other kind
 * reads the last order through the order DAO.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Order-screen lookups of a business's orders, run on the IO dispatcher; the answer is set on
 * result back on the caller's dispatcher. kind 3 posts the business's most recently updated order
 * (null when it has none); kind 1 posts the next free order number after lastNumber.
 */
class BusinessOrderTask(
    val result: MutableLiveData<*>,
    val viewModel: Navigator,
    val businessId: Long,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Stays empty unless the second constructor sets it; only the kind 1 branch reads it.
     */
    var lastNumber: String = ""

    constructor(
        result: MutableLiveData<*>,
        viewModel: Navigator,
        businessId: Long,
        completion: Continuation<*>?,
        kind: Int,
        lastNumber: String,
    ) : this(result, viewModel, businessId, completion, kind) {
        // The primary constructor takes the other arguments, and this one only adds lastNumber
        // after them.
        this.lastNumber = lastNumber
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getApplication<android.app.Application>()
        val value: Any? = withContext(Dispatchers.IO) {
            when (kind) {
                1 -> Navigator.findFreeNumber(context, businessId, lastNumber)
                else -> Navigator.orders(context).getLastOrder(businessId)
            }
        }
        // result is star-projected, so it is cast to take whatever the chosen branch returned,
        // including null.
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = value
    }
}
