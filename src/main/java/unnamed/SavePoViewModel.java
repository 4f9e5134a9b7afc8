/*
 * Serves as the order screen's save view model and builds each order's attachment folder inside
 * the app's private files area. The folder is named after the order's uuid, so each order's copies
 * stay apart.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import java.io.File;

/**
 * The order screen's save view model. An order's attachments are kept as the app's own files in
 * files/attached_files/&lt;order uuid&gt; (PoBackgroundTask label 0 copies them there), handed out
 * through the app's FileProvider.
 */
public final class SavePoViewModel extends AndroidViewModel {

    public SavePoViewModel(Application application) {
        super(application);
    }

    /** The folder of one order's attachment copies. */
    public static File attachmentDirectory(Context context, String uuid) {
        // For example, uuid "x1" gives files/attached_files/x1. mkdirs also creates attached_files
        // on the first call, and later calls return the existing path unchanged.
        File directory = new File(new File(context.getFilesDir(), "attached_files"), uuid);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
