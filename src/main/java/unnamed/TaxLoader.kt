/*
 * Binds TableDao to the taxes table, keyed by tax_business_id, with rows mapped by Rows::tax. Its
 * only query of its own is selectForBusiness, which runs QueryTask kind 3 on the given connection
 * and casts the rows to taxes.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.Tax

/** DAO of the taxes table. */
class TaxLoader(database: AppDatabase) :
    TableDao<Tax>(database, Tables.taxes(), "tax_business_id", Rows::tax) {

    fun getTaxesByBusiness(businessId: Long): List<Tax> = getByBusiness(businessId)

    suspend fun getTaxes(businessId: Long): List<Tax> = getForBusiness(businessId)

    /** The taxes of a business, last updated first (QueryTask 3). */
    @Suppress("UNCHECKED_CAST")
    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<Tax> =
        QueryTask(3, businessId, this).invoke(connection) as MutableList<Tax>
}
