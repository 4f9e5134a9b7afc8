package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the app's data (the sections read by [BackupSectionSource]) as a backup file to the Drive
 * backup folder ([BackupContent.uploadBackup], on the IO dispatcher); true when it was uploaded.
 */
class PreferenceRestorer {
    @Suppress("UNCHECKED_CAST")
    suspend fun restoreSuspend(application: Application, source: DriveBackupSource?, sections: Map<*, *>): Boolean {
        if (source == null) {
            return false
        }
        return withContext(Dispatchers.IO) {
            BackupContent.uploadBackup(application, source, sections as Map<String, List<*>>)
        }
    }

    /** The same for a hand-written state machine: the Boolean, or COROUTINE_SUSPENDED (then resumes [continuation]). */
    @Suppress("UNCHECKED_CAST")
    fun restore(application: Application, source: DriveBackupSource?, sections: Map<*, *>, continuation: Any?): Any? =
        (suspend { restoreSuspend(application, source, sections) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
}
