/*
 * Binds the generic table DAO to the signatures table, filtered by signature_business_id, and
 * exposes a per-business query.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.Signature

/** DAO of the signatures table. */
class SignatureDao(database: AppDatabase) :
    TableDao<Signature>(database, Tables.signatures(), "signature_business_id", Rows::signatureRow) {

    fun getSignaturesByBusiness(businessId: Long): List<Signature> = getByBusiness(businessId)
}
