/*
 * Reaches the vendor DAO through the view model's repository on the launching context. It then
 * runs getVendors for businessId on the IO dispatcher and posts the list that call returns to
 * result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block that loads the vendors of the business [businessId] into [result] (a list, possibly
 * empty); launched in the vendor view model's scope.
 */
class LoadVendorsTask(
    @JvmField val result: LiveData<Any?>,
    @JvmField val viewModel: VendorViewModel,
    @JvmField val businessId: Long,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.vendorRepository.dao
        result.postValue(withContext(Dispatchers.IO) { dao.getVendors(businessId) })
    }
}
