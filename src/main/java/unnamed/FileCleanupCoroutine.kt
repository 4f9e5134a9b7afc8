/*
 * Deletes a file or directory tree depth first, and copies backup entries one by one according to
 * each entry's kind.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun deleteRecursive(file: File, viewModel: FileCleaner, context: Context): Boolean {
    if (file.exists()) {
        val files = file.listFiles()
        if (files != null) {
            for (child in files) {
                if (child.isDirectory) {
                    // Subdirectories recurse on the IO dispatcher; their result is ignored, so one
                    // failed delete does not stop the walk.
                    withContext(Dispatchers.IO) { deleteRecursive(child, viewModel, context) }
                } else {
                    try {
                        child.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    // The file itself goes last, after its children; a directory still holding entries makes
    // delete return false.
    return try {
        file.delete()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

suspend fun copyEntries(
    viewModel: BackupFinisher,
    connection: QueryProvider,
    nameList: Array<EntryKind>
) {
    for ((index, kind) in nameList.withIndex()) {
        when (kind) {
            // Directory entries are skipped; the index passed on is the entry's position in
            // nameList.
            EntryKind.DIRECTORY -> {}
            EntryKind.FILE -> viewModel.copyItem(connection, index)
            EntryKind.IMAGE_LIST -> viewModel.copyBatch(connection, index)
        }
    }
}
