package unnamed;

import com.galvenix.purchaseorderapp.data.models.backup.BackupFile;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's backups on Google Drive: the files in the folder "PurchaseOrderMaker-QuickPO". Every
 * call is blocking network I/O (run it off the main thread) and throws the Drive client's
 * IOException on failure.
 */
public final class DriveBackupSource {
    public static final String FOLDER_NAME = "PurchaseOrderMaker-QuickPO";
    public static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    /** How many backups pruning keeps. */
    public static final int KEEP_RECENT = 5;

    public final Drive drive;

    public DriveBackupSource(Drive drive) {
        this.drive = drive;
    }

    /** The backup folder's id, "" when it does not exist yet. */
    public String getFolderId() throws IOException {
        FileList list = drive.files().list()
                .setQ("mimeType='" + FOLDER_MIME_TYPE + "' and name='" + FOLDER_NAME + "' and trashed=false")
                .setSpaces("drive")
                .setFields("files(id, name)")
                .execute();
        List<File> files = list.getFiles();
        if (files == null || files.isEmpty()) {
            return "";
        }
        String id = files.get(0).getId();
        return id == null ? "" : id;
    }

    /** The backup folder's id, creating the folder when it is missing. */
    public String getOrCreateFolderId() throws IOException {
        String folderId = getFolderId();
        if (!folderId.isEmpty()) {
            return folderId;
        }
        File folder = new File();
        folder.setName(FOLDER_NAME);
        folder.setMimeType(FOLDER_MIME_TYPE);
        return drive.files().create(folder).setFields("id").execute().getId();
    }

    /** Uploads the file into the backup folder under its own name; returns its Drive id. */
    public String upload(java.io.File file) throws IOException {
        String folderId = getOrCreateFolderId();
        File metadata = new File();
        metadata.setName(file.getName());
        metadata.setParents(Collections.singletonList(folderId));
        FileContent content = new FileContent("application/octet-stream", file);
        return drive.files().create(metadata, content).setFields("id").execute().getId();
    }

    /** The backups in the folder, newest first; empty when there is no folder. */
    public ArrayList<BackupFile> listBackups() throws IOException {
        ArrayList<BackupFile> backups = new ArrayList<>();
        for (File file : listFiles("createdTime desc")) {
            backups.add(new BackupFile(file.getId(), file.getName(), formatCreated(file)));
        }
        return backups;
    }

    /** Writes the content of a backup file to out. */
    public void downloadTo(String fileId, OutputStream out) throws IOException {
        drive.files().get(fileId).executeMediaAndDownloadTo(out);
    }

    /** The content of a backup file. */
    public InputStream download(String fileId) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        downloadTo(fileId, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /** Deletes a backup file for good. */
    public void delete(String fileId) throws IOException {
        drive.files().delete(fileId).execute();
    }

    /** Deletes the oldest backups so that only the newest {@code keep} remain. */
    public void pruneOldBackups(int keep) throws IOException {
        List<File> files = listFiles("createdTime asc");
        for (int i = 0; i < files.size() - keep; i++) {
            delete(files.get(i).getId());
        }
    }

    private List<File> listFiles(String orderBy) throws IOException {
        List<File> all = new ArrayList<>();
        String folderId = getFolderId();
        if (folderId.isEmpty()) {
            return all;
        }
        String pageToken = null;
        do {
            FileList page = drive.files().list()
                    .setQ("'" + folderId + "' in parents and trashed=false")
                    .setOrderBy(orderBy)
                    .setPageSize(1000)
                    .setFields("nextPageToken, files(id, name, createdTime)")
                    .setPageToken(pageToken)
                    .execute();
            if (page.getFiles() != null) {
                all.addAll(page.getFiles());
            }
            pageToken = page.getNextPageToken();
        } while (pageToken != null);
        return all;
    }

    private static String formatCreated(File file) {
        if (file.getCreatedTime() == null) {
            return "Unknown";
        }
        return new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault())
                .format(new Date(file.getCreatedTime().getValue()));
    }
}
