/*
 * Launches note reads and writes in the view-model scope and returns a fresh LiveData at once,
 * which the coroutine fills later, so callers must observe it rather than read it. Inserts and
 * updates share save and differ only in the mode handed to SaveNotesContinuation, while reads and
 * deletes go straight to NotesRepository.
 */
package unnamed

import android.app.Application
import android.content.Intent
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes
import kotlinx.coroutines.launch

/**
 * The saved notes (payment methods and other order notes) of a business, for the note screens.
 * Each call returns a new LiveData that receives the result once the database work is done.
 */
class NoteViewModel(application: Application) : ApplicationViewModel(application) {
    @JvmField
    val repository = NotesRepository(application)

    /** Intents for the note screens to start. */
    @JvmField
    val noteEvents = LiveEvent<Intent>()

    /** The business's notes, newest first. */
    fun getNotes(businessId: Long): LiveData<List<Notes>> {
        val result = LiveData<List<Notes>>()
        // The returned LiveData holds no value until the coroutine finishes; an observer attached
        // right away gets the list when it lands.
        ViewModelScopeKt.getViewModelScope(this).launch { result.value = repository.notes(businessId) }
        return result
    }

    /** Stores a new note (id 0) and delivers the id it was given. */
    fun saveNote(note: Notes): LiveData<Long> = save(note, 0)

    /** Rewrites the changed note under its id and delivers the number of rows changed. */
    fun edit(note: Notes): LiveData<Int> = save(note, 1)

    /** Removes the note and delivers true once it is gone. */
    fun delete(note: Notes): LiveData<Boolean> {
        val result = LiveData<Boolean>()
        ViewModelScopeKt.getViewModelScope(this).launch {
            repository.deleteNote(note)
            // true is set only after deleteNote returns; if it throws, the LiveData never gets a
            // value.
            result.value = true
        }
        return result
    }

    /** Runs SaveNotesContinuation (mode 0 insert, 1 update, in a transaction); its result lands in the LiveData. */
    private fun <T> save(note: Notes, mode: Int): LiveData<T> {
        val result = LiveData<T>()
        ViewModelScopeKt.getViewModelScope(this).launch { SaveNotesContinuation(result, this@NoteViewModel, note, mode)() }
        return result
    }
}
