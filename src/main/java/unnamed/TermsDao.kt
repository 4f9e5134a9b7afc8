/*
 * A TableDao for terms rows, keyed on terms_business_id and mapped by Rows::terms. The three
 * public methods are thin names over the base class's business lookups and update.
 * selectForBusiness overrides the base query so that a business's terms come back with the most
 * recently updated first.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions

/** DAO of the terms_conditions table. */
class TermsDao(database: AppDatabase) :
    TableDao<TermsConditions>(database, Tables.terms(), "terms_business_id", Rows::terms) {

    fun getTermsByBusiness(businessId: Long): List<TermsConditions> = getByBusiness(businessId)

    suspend fun getTerms(businessId: Long): List<TermsConditions> = getForBusiness(businessId)

    fun updateTerms(terms: TermsConditions): Int = updateBlocking(terms)

    /**
     * businessId is bound as a query parameter rather than written into the SQL text.
     */
    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<TermsConditions> =
        Rows.list(connection, "SELECT * FROM terms_conditions WHERE terms_business_id = ? ORDER BY updated_at DESC", arrayOf(businessId), Rows::terms)
}
