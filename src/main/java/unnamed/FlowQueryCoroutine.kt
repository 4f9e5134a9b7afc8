/*
 * Runs the backup finishing step in an immediate transaction, giving an empty set when a
 * transaction is already open or SQL fails.
 */
package unnamed

import android.database.SQLException

suspend fun queryFlow(viewModel: BackupFinisher, result: QueryProvider): Set<*> {
    if (result.isInTransaction()) return emptySet<Any?>()
    return try {
        result.runTransaction(CollectMode.IMMEDIATE) { flow -> viewModel.finishBackup(flow) } as Set<*>
    } catch (e: SQLException) {
        emptySet<Any?>()
    }
}
