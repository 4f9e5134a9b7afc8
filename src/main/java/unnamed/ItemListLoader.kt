package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Item lookup of the order screen: sets on result whether the business has any saved item
 * (kind 2), so "add item" opens the item list or the new-item screen; any other kind
 * sets the item list itself.
 */
class ItemListLoader(
    val result: MutableLiveData<*>,
    val viewModel: AndroidViewModel,
    val businessId: Long,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getApplication<Application>()
        val items = withContext(Dispatchers.IO) { AppDatabase.getInstance(context).itemDao().getItemsByBusiness(businessId) }
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = if (kind == 2) items.isNotEmpty() else items
    }
}
