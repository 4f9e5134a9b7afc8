/*
 * Reads a business's notes from the notes table through the generic TableDao, which is given the
 * table, its business-id column and the row mapper.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes

/** DAO of the notes table (payment notes). */
class NotesDao(database: AppDatabase) :
    TableDao<Notes>(database, Tables.notes(), "note_business_id", Rows::note) {

    /**
     * Non-suspending form, which OrderDataJob calls inside its own IO block; getNotes is the
     * suspend form.
     */
    fun getNotesByBusiness(businessId: Long): List<Notes> = getByBusiness(businessId)

    suspend fun getNotes(businessId: Long): List<Notes> = getForBusiness(businessId)

    /**
     * The bound businessId fills the single placeholder; rows come most recently updated first.
     */
    override fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<Notes> =
        Rows.list(connection, "SELECT * FROM notes WHERE note_business_id = ? ORDER BY updated_at DESC", arrayOf(businessId), Rows::note)
}
