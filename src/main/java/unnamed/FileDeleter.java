/*
 * Deletes depth-first, removing children before their folder, because a folder can only be deleted
 * once it is empty.
 */
package unnamed;

import java.io.File;

/** Deletes a file, or a folder with everything in it. */
public final class FileDeleter {
    private FileDeleter() {
    }

    /** True when nothing is left at the path. */
    public static boolean delete(File file) {
        // listFiles is null for a plain file or a missing path, which is where the recursion
        // stops.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A path that is already gone counts as success, so deleting a missing file returns true.
        return file.delete() || !file.exists();
    }
}
