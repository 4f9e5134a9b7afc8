/*
 * Reads the whole content behind a Uri as one UTF-8 string when invoked. The two arguments are
 * ignored, and any exception while opening or reading is printed and turned into null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation

/**
 * The block that reads the whole text (UTF-8) of the content at [uri]; it gives null when the
 * content cannot be opened or read. A block for withContext on the I/O dispatcher (it runs at
 * once, without suspending).
 */
class UriReadTask(
    @JvmField val context: Context,
    @JvmField val uri: Uri,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : (Any?, Any?) -> String? {
    override fun invoke(scope: Any?, continuation: Any?): String? = try {
        // A null stream from the resolver also yields null, without reading; use closes the stream
        // once its bytes are read.
        context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
