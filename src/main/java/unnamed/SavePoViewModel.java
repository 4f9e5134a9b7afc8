package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps an order's attachments as the app's own files: each picked file is copied into
 * files/attached_files/&lt;order uuid&gt; (once), and files no attachment names any more are
 * removed. The copies are handed out through the app's FileProvider.
 */
public final class SavePoViewModel extends AndroidViewModel {

    public SavePoViewModel(Application application) {
        super(application);
    }

    /** The folder of one order's attachment copies. */
    public static File attachmentDirectory(Context context, String uuid) {
        File directory = new File(new File(context.getFilesDir(), "attached_files"), uuid);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Blocking: copies the attachments into the order's folder and returns them pointing at the
     * copies. A file that cannot be read is left out.
     */
    public static List<Attachment> storeAttachments(Context context, String uuid, List<Attachment> attachments) {
        File directory = attachmentDirectory(context, uuid);
        ArrayList<Attachment> stored = new ArrayList<>();
        Set<String> keptNames = new LinkedHashSet<>();
        for (Attachment attachment : attachments) {
            String fileName = attachment.getFileName();
            if (fileName.length() == 0) {
                fileName = "file_" + System.currentTimeMillis();
            }
            // Path separators in a display name would leave the folder.
            fileName = fileName.replace('/', '_').replace('\\', '_');
            File file = new File(directory, fileName);
            keptNames.add(file.getName());
            if (!file.exists()) {
                try (InputStream input = context.getContentResolver().openInputStream(Uri.parse(attachment.getUriPath()))) {
                    if (input == null) {
                        continue;
                    }
                    try (FileOutputStream output = new FileOutputStream(file)) {
                        StreamCopier.copy(input, output);
                    }
                } catch (Exception e) {
                    android.util.Log.w("SavePoViewModel", "cannot copy attachment " + attachment.getUriPath(), e);
                    file.delete();
                    keptNames.remove(file.getName());
                    continue;
                }
            }
            stored.add(new Attachment(PurchaseOrderHelper.fileUri(context, file).toString(), file.getName()));
        }
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !keptNames.contains(file.getName())) {
                    file.delete();
                }
            }
        }
        return stored;
    }
}
