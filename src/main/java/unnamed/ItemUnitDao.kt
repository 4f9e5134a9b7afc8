package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit

/** DAO of the item_units table (the units items are sold in). */
class ItemUnitDao(database: AppDatabase) :
    TableDao<ItemUnit>(database, Tables.units(), "unit_business_id", Rows::unit) {

    fun getUnitsByBusiness(businessId: Long): List<ItemUnit> = getByBusiness(businessId)

    /** The names of the business's units. */
    suspend fun getUnitNames(businessId: Long): List<String> = getForBusiness(businessId).map { it.unitName }

    /** The codes of the business's units. */
    suspend fun getUnitCodes(businessId: Long): List<String> = getForBusiness(businessId).map { it.unitCode }

    suspend fun unitExists(businessId: Long, code: String): Boolean = isUnitCodeExists(businessId, code)

    /** Whether the business already has a unit with this code (SqlQueryTask 0). */
    suspend fun isUnitCodeExists(businessId: Long, code: String): Boolean =
        RoomTransactions.execute(database, true, false, SqlQueryTask(0, code, businessId)) as Boolean

    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<ItemUnit> =
        Rows.list(connection, "SELECT * FROM item_units WHERE unit_business_id = ? ORDER BY unit_name COLLATE NOCASE", arrayOf(businessId), Rows::unit)
}
