/*
 * Coroutine body that reads the business's vendors inside withContext(Dispatchers.IO), so the
 * query runs off the caller's thread. result is set only after withContext returns, back on the
 * launching scope's dispatcher; MutableLiveData's value setter needs the main thread.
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
 * Vendor lookup of the order screen: sets on result whether the business has any saved vendor
 * (kind 2), so the vendor card opens the vendor list or the new-vendor screen; any other kind sets
 * the vendor list itself.
 */
class BusinessListLoader(
    val result: MutableLiveData<*>,
    val viewModel: AndroidViewModel,
    val businessId: Long,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getApplication<Application>()
        val vendors = withContext(Dispatchers.IO) { AppDatabase.getInstance(context).vendorDao().getVendorsByBusiness(businessId) }
        // result is star-projected, so it is cast to take either a Boolean or the vendor list.
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = if (kind == 2) vendors.isNotEmpty() else vendors
    }
}
