/*
 * Reads and writes item units through the shared TableDao, limited to one business by the
 * unit_business_id column.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit

/** DAO of the item_units table (the units items are sold in). */
class ItemUnitDao(database: AppDatabase) :
    TableDao<ItemUnit>(database, Tables.units(), "unit_business_id", Rows::unit) {

    /**
     * Units are sorted by name ignoring letter case, so "box" and "Box" sort together.
     */
    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<ItemUnit> =
        Rows.list(connection, "SELECT * FROM item_units WHERE unit_business_id = ? ORDER BY unit_name COLLATE NOCASE", arrayOf(businessId), Rows::unit)
}
