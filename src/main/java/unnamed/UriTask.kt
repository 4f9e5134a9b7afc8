/*
 * Copies the content at a Uri into the app's internal files directory and returns the copy's path.
 * The name comes from the provider's display-name column, then from the Uri's last path segment;
 * with neither, the result is null and nothing is written. A failed copy deletes the partial file
 * and returns null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The device restore's first step (kind 22, the one kind the code uses): copies the backup file the
 * user picked (any Uri the content resolver opens) into the app's files under its shown name, where
 * the backup screen's result handler puts a picked content Uri, and gives the copy's path, or null
 * when it can't be read. The restore ([ImageCacheCleaner]) deletes the copy afterwards.
 */
class UriTask(
    private val context: Context,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val resolver = context.contentResolver
        // A file: Uri has no provider to ask for its name: its last segment is the name.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment ?: return null
        // File(name).name keeps only the final path component, so a display name "a/b.db" still
        // lands directly in filesDir as "b.db"; an existing file of that name is overwritten.
        val copy = File(context.filesDir, File(name).name)
        return try {
            // The !! turns a null stream into an exception, which the catch below handles like any
            // read failure.
            resolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            copy.path
        } catch (e: Exception) {
            e.printStackTrace()
            copy.delete()
            null
        }
    }
}
