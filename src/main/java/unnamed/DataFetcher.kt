/*
 * Implementations open a File as an object of dataClass and must accept that same object back in
 * closeStream.
 */
package unnamed

import java.io.File

/** Opens and closes the data of a local file for the image loader (Glide's FileOpener). */
interface DataFetcher {
    /** The class of the opened data, e.g. InputStream. */
    val dataClass: Class<*>

    fun openInputStream(file: File): Any

    fun closeStream(o: Any)
}
