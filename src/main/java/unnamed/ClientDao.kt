/*
 * Data access for clients, built on TableDao with the clients table, its business-id column and
 * the row mapper.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.clientdata.Client

/** DAO of the clients table (the bill-to parties of an order). */
class ClientDao(database: AppDatabase) :
    TableDao<Client>(database, Tables.clients(), "client_business_id", Rows::client) {

    fun getClientsByBusiness(businessId: Long): List<Client> = getByBusiness(businessId)

    /**
     * COLLATE NOCASE sorts names without regard to case, so alpha comes before Beta.
     */
    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<Client> =
        Rows.list(connection, "SELECT * FROM clients WHERE client_business_id = ? ORDER BY client_name COLLATE NOCASE", arrayOf(businessId), Rows::client)
}
