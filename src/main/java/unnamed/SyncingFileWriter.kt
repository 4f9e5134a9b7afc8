/*
 * Writes one value to a file through a write block, replacing the file's previous content, and
 * forces the bytes to storage before closing. Calling write after the writer is closed throws an
 * IllegalStateException.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class SyncingFileWriter(
    file: File,
    writeBlock: WriteBlock
) : FileWriteBase(
    file,
    writeBlock
) {

    override suspend fun write(value: Any?) {
        if (closed.get()) {
            error("This scope has already been closed.")
        } else {
            FileOutputStream(file).use {
                writeBlock.writeTo(
                    value,
                    StreamWriter(it)
                )
                // Flush the written data to disk before the stream is closed
                it.fd.sync()
            }
        }
    }

}
