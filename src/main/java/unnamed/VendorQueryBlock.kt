/*
 * Counts a business's vendors on the IO dispatcher and posts the number to the given live data.
 * postValue hands the value to the main thread, so observers see it there whatever dispatcher the
 * block runs on.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block that counts the vendors of the business [businessId] and puts the count (an Int) into
 * [result]; the vendor editor records it as the free user's vendor count.
 */
class VendorQueryBlock(
    @JvmField val result: LiveData<Any?>,
    @JvmField val viewModel: VendorViewModel,
    @JvmField val businessId: Long,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.vendorRepository.dao
        result.postValue(withContext(Dispatchers.IO) { dao.countVendors(businessId) })
    }
}
