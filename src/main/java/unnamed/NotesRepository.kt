/*
 * Wraps the app database's tax, terms and note DAOs in suspend functions that switch to
 * Dispatchers.IO, so view models can call them from the main thread. The database is fetched once
 * per repository from DebugStrings.getDatabase, and each call asks it for the DAO it needs.
 */
package unnamed

import android.app.Application
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The saved taxes, terms and conditions and notes of the businesses (tables `taxes`,
 * `terms_conditions`, `notes`). Each call runs on the I/O dispatcher; a save replaces the row with
 * the same id (or inserts one for id 0) and returns its id.
 */
class NotesRepository(application: Application) {
    @JvmField
    val database = DebugStrings.getDatabase(application)

    /** The terms table, which the list-saving block of BackgroundTaskCoroutine writes through. */
    @JvmField
    val dao = database.termsDao()

    suspend fun taxes(businessId: Long): List<Tax> = withContext(Dispatchers.IO) {
        database.taxDao().getTaxes(businessId)
    }

    /**
     * The id returned is whatever the DAO's insert returns, passed through unchanged.
     */
    suspend fun saveTax(tax: Tax): Long = withContext(Dispatchers.IO) { database.taxDao().insert(tax) }

    suspend fun deleteTax(tax: Tax) = withContext(Dispatchers.IO) { database.taxDao().delete(tax) }

    suspend fun terms(businessId: Long): List<TermsConditions> = withContext(Dispatchers.IO) {
        database.termsDao().getTerms(businessId)
    }

    suspend fun saveTerms(terms: TermsConditions): Long = withContext(Dispatchers.IO) {
        database.termsDao().insert(terms)
    }

    suspend fun deleteTerms(terms: TermsConditions) = withContext(Dispatchers.IO) { database.termsDao().delete(terms) }

    /**
     * The list comes from the suspend getNotes, already ordered most recently updated first by
     * NotesDao.
     */
    suspend fun notes(businessId: Long): List<Notes> = withContext(Dispatchers.IO) {
        database.notesDao().getNotes(businessId)
    }

    /**
     * Notes are only read and deleted here; NoteViewModel writes them through
     * SaveNotesContinuation instead.
     */
    suspend fun deleteNote(note: Notes) = withContext(Dispatchers.IO) { database.notesDao().delete(note) }
}
