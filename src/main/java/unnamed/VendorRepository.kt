/*
 * Wraps the VendorDao of the shared AppDatabase instance. Inserting returns a copy of the vendor
 * whose vendorId is the id returned by insert.
 */
package unnamed

import android.app.Application
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor

class VendorRepository(application: Application) {
    val dao: VendorDao = AppDatabase.getInstance(application).vendorDao()

    suspend fun insertVendor(vendor: Vendor): Vendor {
         val id = dao.insert(vendor)
        return vendor.copy(vendorId = id)
    }

    suspend fun deleteAll(){
        dao.deleteAll()
    }
}
