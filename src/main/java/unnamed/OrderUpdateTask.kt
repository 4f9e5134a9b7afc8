/*
 * Runs as a suspend block inside a coroutine. It gets the application context from the view model,
 * makes the database change on Dispatchers.IO, and sets result back in the caller's context. Any
 * exception thrown inside the IO block is logged and becomes false, so result receives a Boolean
 * either way.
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
 * Changes one stored order on the IO dispatcher and sets the outcome (true when done) on result:
 * kind 0 archives it (stamping archived_on), kind 5 takes it out of the archive, kind 3 deletes it
 * together with its attachment files.
 */
class OrderUpdateTask(
    val result: MutableLiveData<*>,
    val viewModel: AndroidViewModel,
    val orderId: Long,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getApplication<Application>()
        val done = withContext(Dispatchers.IO) {
            try {
                val dao = Navigator.orders(context)
                when (kind) {
                    0 -> dao.setArchived(orderId, true, System.currentTimeMillis())
                    5 -> dao.setArchived(orderId, false, 0L)
                    else -> {
                        // Every kind other than 0 and 5 comes here. The order is read before the
                        // delete so that its uuid, which names the attachment directory, is still
                        // known once the row is gone.
                        val order = dao.getOrderById(orderId)
                        dao.deleteOrder(orderId)
                        val uuid = order?.uuid
                        // A null order, or a null or empty uuid, skips the file cleanup and
                        // deletes only the row.
                        if (!uuid.isNullOrEmpty()) SavePoViewModel.attachmentDirectory(context, uuid).deleteRecursively()
                    }
                }
                true
            } catch (e: Exception) {
                android.util.Log.e("OrderUpdateTask", "order update failed", e)
                false
            }
        }
        // setValue is used rather than postValue, so this line must run on the main thread.
        // withContext has already returned from IO by this point.
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = done
    }
}
