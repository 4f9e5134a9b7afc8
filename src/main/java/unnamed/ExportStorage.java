/*
 * Locates the public Downloads subfolder where exports are saved and finds the latest file there
 * by a name pattern. directory() runs on every lookup, so the folder is made again if it was
 * removed between exports.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/** Where downloaded order and report PDFs go: a folder of the app in the phone's Downloads. */
public final class ExportStorage {
    public static final String FOLDER_NAME = "Purchase Order Maker";

    private ExportStorage() {
    }

    /** The download folder, created when missing. */
    public static File directory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FOLDER_NAME);
        if (!directory.exists()) {
            // The result of mkdirs is not read. A folder that could not be made lists as null, and
            // newestFile then treats it as having no files.
            directory.mkdirs();
        }
        return directory;
    }

    /** The newest download whose name starts with prefix and ends with suffix, or null. */
    public static File newestFile(String prefix, String suffix) {
        File[] files = directory().listFiles();
        File newest = null;
        // listFiles gives null when the folder cannot be read, and the result is then null.
        if (files != null) {
            for (File file : files) {
                // Because of >=, a later entry with the same modification time replaces an earlier
                // one, so ties go to whichever the listing yields last.
                if (file.getName().startsWith(prefix) && file.getName().endsWith(suffix)
                        && (newest == null || file.lastModified() >= newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }
}
