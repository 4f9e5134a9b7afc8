package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item

/** DAO of the items table (the item catalogue). */
class ItemDao(database: AppDatabase) :
    TableDao<Item>(database, Tables.items(), "item_business_id", Rows::item) {

    /** The items of a business (QueryTask 1), blocking. */
    @Suppress("UNCHECKED_CAST")
    fun getItemsByBusiness(businessId: Long): List<Item> = getByBusiness(businessId)

    suspend fun getItems(businessId: Long): List<Item> = getForBusiness(businessId)

    @Suppress("UNCHECKED_CAST")
    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<Item> =
        QueryTask(1, businessId, this).invoke(connection) as MutableList<Item>

}
