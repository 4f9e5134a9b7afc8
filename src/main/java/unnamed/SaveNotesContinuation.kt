package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes

class SaveNotesContinuation(
    val callback: Callback,
    val vm: NotesViewModel,
    val notes: Notes,
    val mode: Int,
) {
    suspend operator fun invoke() {
        val repo = vm.repository
        val dao = repo.dao
        // mode selects which notes operation the DAO runs
        val result = DatabaseCalls.execute(dao.db, false, true, NotesDaoCallable(dao, notes, mode))
        callback.onResult(result)
    }
}
