/*
 * Deletes a list of vendors on the IO dispatcher and returns a live data at once. The value is set
 * later, back on the view model scope's dispatcher, after the IO work ends.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The Vendors tab's multi-delete (ToolbarBinding kind 29): deletes the vendors from the vendors table. */
object VendorDeletion {

    /** Deletes [vendors] in the view model's scope; the result receives the number of rows deleted. */
    @JvmStatic
    fun delete(viewModel: VendorViewModel, vendors: List<Vendor>): LiveData<Any?> {
        val result = LiveData<Any?>()
        val dao = viewModel.vendorRepository.dao
        viewModelScope(viewModel).launch {
            result.setValue(withContext(Dispatchers.IO) { dao.deleteList(vendors) })
        }
        return result
    }
}
