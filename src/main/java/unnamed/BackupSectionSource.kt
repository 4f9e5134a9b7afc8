/*
 * Collects the backup's sections off the main thread, for Kotlin callers and for code that drives
 * coroutines by hand.
 */
package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What a backup is made of, read from the app: every table's rows and the settings, section by
 * section ([BackupContent.collect]), read on the IO dispatcher.
 */
class BackupSectionSource(private val application: Application) {
    /**
     * withContext runs the collection on IO and resumes the caller on its own dispatcher with the
     * map once it is done.
     */
    suspend fun readAllSections(): Map<String, List<*>> =
        withContext(Dispatchers.IO) { BackupContent.collect(application) }

    /** The same for a hand-written state machine: the map, or COROUTINE_SUSPENDED (then resumes [continuation]). */
    @Suppress("UNCHECKED_CAST")
    fun readAll(continuation: Any?): Any? =
        (suspend { readAllSections() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Map<String, List<*>>>)
}
