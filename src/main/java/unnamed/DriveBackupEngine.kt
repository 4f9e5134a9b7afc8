/*
 * A thin suspend wrapper over the Drive backup helpers. upload delegates to
 * BackupContent.uploadBackup and returns its result, while prune runs DriveBackupTask kind 1 on
 * the IO dispatcher. The context and kind given at construction are stored, but upload uses the
 * context passed to it.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Backs up to Google Drive from background work (kind 21, the scheduled backup): uploads a backup
 * of the given sections, and prunes the folder to the newest backups.
 */
class DriveBackupEngine(val context: Context, val kind: Int) {

    /** Uploads a backup of tables; true when it reached Drive. */
    suspend fun upload(context: Context, source: DriveBackupSource, tables: Map<String, List<*>>): Boolean =
        BackupContent.uploadBackup(context, source, tables)

    /** Deletes all but the newest DriveBackupSource.KEEP_RECENT backups (DriveBackupTask kind 1). */
    suspend fun prune(source: DriveBackupSource) {
        // withContext moves the task onto Dispatchers.IO and suspends the caller until pruning
        // finishes.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, DriveBackupTask(source, null, 1) as suspend CoroutineScope.() -> Any?)
    }
}
