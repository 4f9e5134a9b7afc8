/*
 * Runs a NotesDaoCallable for notes and mode through RoomTransactions on the database of the
 * repository's notes DAO, then passes its result to callback.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes

class SaveNotesContinuation(
    val callback: ResultCallback,
    val vm: NoteViewModel,
    val notes: Notes,
    val mode: Int,
) {
    suspend operator fun invoke() {
        val repo = vm.repository
        val dao = repo.database.notesDao()
        // mode selects which notes operation the DAO runs
        val result = RoomTransactions.execute(dao.db, false, true, NotesDaoCallable(dao, notes, mode))
        callback.onResult(result)
    }
}
