package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient

/** DAO of the recipients table (ship-to addresses). */
class RecipientDao(database: AppDatabase) :
    TableDao<Recipient>(database, Tables.recipients(), "recipient_business_id", Rows::recipient) {

    fun getRecipientsByBusiness(businessId: Long): List<Recipient> = getByBusiness(businessId)

    suspend fun getRecipients(businessId: Long): List<Recipient> = getForBusiness(businessId)

    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<Recipient> =
        Rows.list(connection, "SELECT * FROM recipients WHERE recipient_business_id = ? ORDER BY recipient_name COLLATE NOCASE", arrayOf(businessId), Rows::recipient)
}
