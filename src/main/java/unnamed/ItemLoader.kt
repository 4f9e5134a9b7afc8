package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that loads the items of the business [businessId] (the `items` rows, as
 * [QueryTask] kind 1 reads them) into [result]; launched in the item view model's scope.
 */
class ItemLoader(
    @JvmField val result: MutableLiveData<Any?>,
    @JvmField val viewModel: ItemSaveViewModel,
    @JvmField val businessId: Long,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.dao
        val items = onDatabase(dao.database, true, false) { connection ->
            QueryTask(1, businessId, dao).invoke(connection)
        }
        result.postValue(items)
    }
}
