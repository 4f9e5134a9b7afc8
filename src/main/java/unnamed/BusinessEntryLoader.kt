/*
 * Loads one business's recipients on the IO dispatcher and writes the outcome into result.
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
 * Ship-to lookup of the order screen: sets on result whether the business has any saved recipient
 * (kind 2), so the ship-to card opens the recipient list or the new-recipient screen; any other kind
 * sets the recipient list itself.
 */
class BusinessEntryLoader(
    val result: MutableLiveData<*>,
    val viewModel: AndroidViewModel,
    val businessId: Long,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getApplication<Application>()
        // The query runs on the IO dispatcher, and the assignment below runs back in the launching
        // context. MutableLiveData only accepts value on the main thread, so the coroutine must be
        // launched there.
        val recipients = withContext(Dispatchers.IO) { AppDatabase.getInstance(context).recipientDao().getRecipientsByBusiness(businessId) }
        // Worked example: no recipients with kind 2 publishes false; with kind 0 it publishes an
        // empty list.
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = if (kind == 2) recipients.isNotEmpty() else recipients
    }
}
