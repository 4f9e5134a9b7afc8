/*
 * Binds the shared table DAO to the vendors table, giving it the business column and row reader.
 * Its own business query sorts by vendor name, ignoring case. The other methods hand on to the
 * base class's blocking, suspending and counting helpers.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor

/** DAO of the vendors table. */
class VendorDao(database: AppDatabase) :
    TableDao<Vendor>(database, Tables.vendors(), "vendor_business_id", Rows::vendor) {

    /** The vendors of a business, by name (blocking). */
    fun getVendorsByBusiness(businessId: Long): List<Vendor> = getByBusiness(businessId)

    suspend fun getVendors(businessId: Long): List<Vendor> = getForBusiness(businessId)

    suspend fun countVendors(businessId: Long): Int = countForBusiness(businessId)

    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<Vendor> =
        Rows.list(connection, "SELECT * FROM vendors WHERE vendor_business_id = ? ORDER BY vendor_name COLLATE NOCASE", arrayOf(businessId), Rows::vendor)
}
