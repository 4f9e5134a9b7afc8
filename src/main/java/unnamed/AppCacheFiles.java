/*
 * Static helpers over the app's cache directory and the device configuration, each a single call
 * with no shared state. The cache getters build File objects under context.getCacheDir(); getFile
 * and getDirectory also create folders, while cacheFile only names the restore folder. getFileName
 * turns a picked Uri into a name, and the version and feedback texts both read the installed
 * version through the private versionName, which turns any failure into an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.view.View;

import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.File;

/**
 * The app's cache files (export outputs, share folders), screen facts (size, right-to-left), the
 * display name of a picked file, and the version and feedback texts of the about and support
 * screens.
 */
public final class AppCacheFiles {

    private AppCacheFiles() {
    }

    /** The cache file name; a name starting "dir_" is a folder, made when missing. */
    public static File getFile(Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        // The "dir_" prefix is the only sign that a folder is wanted: getFile(ctx, "dir_share")
        // creates cache/dir_share, while getFile(ctx, "export.pdf") returns a path that need not
        // exist yet.
        if (name.startsWith("dir_")) {
            file.mkdirs();
        }
        return file;
    }

    /** The folder a backup being restored is extracted into (DataBackupManager.IMPORT_FOLDER). */
    public static File cacheFile(Context context) {
        // Only names the folder; unlike getDirectory, nothing is created here.
        return new File(context.getCacheDir(), com.galvenix.purchaseorderapp.data.managers.backup.DataBackupManager.IMPORT_FOLDER);
    }

    /** The cache folder name, made when missing. */
    public static File getDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // Runs on every call, so a folder deleted between calls is made again; an existing folder
        // is left as it is.
        dir.mkdirs();
        return dir;
    }

    /** The screen's width and height in pixels. */
    public static Pair<Integer, Integer> screenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /** Whether the app is laid out right to left. */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The display name of the file at uri, or null when the provider gives none. */
    public static String getFileName(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // getColumnIndex gives -1 when the provider left the column out, and the name then
                // falls through to the last path segment.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // A provider that throws at query time gets the same fallback as a null or empty
            // cursor: the Uri's last path segment, which can itself be null.
            return uri.getLastPathSegment();
        }
        return uri.getLastPathSegment();
    }

    /** "Version x.y" of the installed app, or of versionName when one is given. */
    public static String buildVersionText(Context context, Object versionName) {
        // Any object is accepted and turned into text with toString, e.g. a versionName of 2 gives
        // "2"; null falls back to the installed version.
        String version = versionName != null ? versionName.toString() : versionName(context);
        return context.getString(R.string.text_version_format, version);
    }

    /** The first lines of a support e-mail: app version, licence, device and Android version. */
    public static String buildFeedbackHeader(Context context, EncryptedSettings settings) {
        return "App version: " + versionName(context)
                + "\nPremium: " + (settings != null && settings.isPremium() ? "yes" : "no")
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * A null versionName in the manifest and a package the manager cannot find both give "", so
     * callers always get a non-null string.
     */
    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
