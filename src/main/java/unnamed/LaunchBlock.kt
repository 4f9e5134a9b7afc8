/*
 * A coroutine block that saves a vendor through the view model's repository and reports the saved
 * result.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block that stores [vendor] (a new vendor for id 0, else the one with its id) and puts the
 * stored copy, carrying its id, into [result].
 */
class LaunchBlock(
    @JvmField val result: LiveData<Any?>,
    @JvmField val viewModel: VendorViewModel,
    @JvmField val vendor: Vendor,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.vendorRepository
        // The blocking insert runs on Dispatchers.IO, away from the caller's dispatcher. postValue
        // is called once withContext resumes.
        result.postValue(withContext(Dispatchers.IO) { repository.insertVendor(vendor) })
    }
}
