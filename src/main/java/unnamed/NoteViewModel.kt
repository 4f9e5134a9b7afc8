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
        ViewModelScopeKt.getViewModelScope(this).launch { result.value = repository.notes(businessId) }
        return result
    }

    /** Stores a new note (id 0) and delivers the id it was given. */
    fun saveNote(note: Notes): LiveData<Long> = save(note)

    /** Stores the changed note under its id and delivers that id. */
    fun edit(note: Notes): LiveData<Long> = save(note)

    /** Removes the note and delivers true once it is gone. */
    fun delete(note: Notes): LiveData<Boolean> {
        val result = LiveData<Boolean>()
        ViewModelScopeKt.getViewModelScope(this).launch {
            repository.deleteNote(note)
            result.value = true
        }
        return result
    }

    private fun save(note: Notes): LiveData<Long> {
        val result = LiveData<Long>()
        ViewModelScopeKt.getViewModelScope(this).launch { result.value = repository.saveNote(note) }
        return result
    }
}
