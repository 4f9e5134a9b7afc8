/*
 * Builds File paths under context.getFilesDir() without creating anything on disk.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's own folders under its files directory: {@code attached_files} (order attachments,
 * one folder per order) and {@code media} (images the app stores with its data).
 */
public final class AppFiles {

    private AppFiles() {
    }

    /** A file or folder at this path relative to the app's files directory. */
    public static File file(Context context, String relativePath) {
        // relativePath may hold several segments, e.g. "attached_files/12" gives
        // filesDir/attached_files/12.
        return new File(context.getFilesDir(), relativePath);
    }

    /** The media folder, saved with backups next to attached_files. */
    public static File mediaDir(Context context) {
        return new File(context.getFilesDir(), "media");
    }
}
