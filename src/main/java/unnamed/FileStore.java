/*
 * Builds the path and creates the folder in the constructor, so the folder is made as soon as an
 * instance exists; a folder that already exists is left as it is.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** The folder the crash log keeps its files in (under the app's files directory). */
public final class FileStore {
    public final File filesDir;

    public FileStore(Context context) {
        this.filesDir = new File(context.getFilesDir(), ".crash_log");
        this.filesDir.mkdirs();
    }
}
