/*
 * Reads and writes the businesses table on top of TableDao. Reads go through run(true); writes go
 * through run(false) or through RoomTransactions.execute with a worker object that holds the SQL.
 * Each query is a numbered task object, and its untyped result is cast back to the expected type.
 * selectForBusiness is the TableDao hook that fetches one business by id, mapped with
 * Rows::business like the other reads.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.templatedata.Template

/** DAO of the businesses table. */
class BusinessLoader(database: AppDatabase) :
    TableDao<Business>(database, Tables.businesses(), null, Rows::business) {

    /** The business with this id (QueryTask 0), or null. */
    suspend fun getBusiness(id: Long): Business? = run(true) { QueryTask(0, id, this).invoke(it) as Business? }

    /** Every business (OrderDataQuery 0), in id order. */
    suspend fun getBusinesses(): List<Business> = run(true) {
        // The query result is untyped, so the list is cast without a check.
        @Suppress("UNCHECKED_CAST")
        (OrderDataQuery(0).invoke(it) as List<Business>)
    }

    /**
     * Gives the number of stored businesses (OrderDataQuery 1).
     */
    suspend fun count(): Int = run(true) { OrderDataQuery(1).invoke(it) as Int }

    /** Saves the business's template; the rows changed (0 when no business has the id). */
    suspend fun updateTemplate(businessId: Long, template: Template): Int =
        RoomTransactions.execute(database, false, true, BusinessTemplateUpdateWorker(this, template, businessId)) as Int

    /** Saves the template and the last order number of the business; the rows changed. */
    suspend fun updateTemplateAndNumber(businessId: Long, template: Template, lastNumber: String): Int =
        RoomTransactions.execute(database, false, true, TemplateBusinessNumbersUpdateWorker(lastNumber, this, template, businessId)) as Int

    /** Saves the last purchase order number of the business; the rows changed. */
    suspend fun updateLastOrderNumber(businessId: Long, lastNumber: String): Int = run(false) {
        // Returns the rows changed, so 0 means no business has this id and nothing was written.
        Rows.execute(it, "UPDATE businesses SET last_purchase_order_number = ? WHERE business_id = ?", lastNumber, businessId)
    }

    /**
     * Filters on business_id, so the list is empty when no business has the id.
     */
    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<Business> =
        Rows.list(connection, "SELECT * FROM businesses WHERE business_id = ?", arrayOf(businessId), Rows::business)
}
