/*
 * Wraps a Drive client for the backup folder. upload first resolves the folder id through
 * getOrCreateFolderId, which looks the folder up by name and MIME type with getFolderId and
 * creates it only when that lookup finds nothing; it then creates the file with that folder as its
 * parent. download buffers the whole file through downloadTo before returning a stream, and delete
 * removes a file by id. No state is kept between calls except the Drive client, so the folder is
 * searched for again on every upload.
 */
package unnamed;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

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
        // The query matches only folders that are not trashed and have exactly this name. When
        // several match, the first one in the returned list is used.
        FileList list = drive.files().list()
                .setQ("mimeType='" + FOLDER_MIME_TYPE + "' and name='" + FOLDER_NAME + "' and trashed=false")
                .setSpaces("drive")
                .setFields("files(id, name)")
                .execute();
        List<File> files = list.getFiles();
        // A missing folder gives an empty string rather than null, so callers test isEmpty(), as
        // getOrCreateFolderId does.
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
        // Only the id field is requested, so the returned File carries just the new folder's id.
        return drive.files().create(folder).setFields("id").execute().getId();
    }

    /** Uploads the file into the backup folder under its own name; returns its Drive id. */
    public String upload(java.io.File file) throws IOException {
        String folderId = getOrCreateFolderId();
        File metadata = new File();
        metadata.setName(file.getName());
        metadata.setParents(Collections.singletonList(folderId));
        // The content is sent as application/octet-stream whatever the file holds. Drive allows
        // several files with the same name, so each upload adds a new file rather than replacing
        // an older backup.
        FileContent content = new FileContent("application/octet-stream", file);
        return drive.files().create(metadata, content).setFields("id").execute().getId();
    }

    /** Writes the content of a backup file to out. */
    public void downloadTo(String fileId, OutputStream out) throws IOException {
        drive.files().get(fileId).executeMediaAndDownloadTo(out);
    }

    /** The content of a backup file. */
    public InputStream download(String fileId) throws IOException {
        // The whole file is held in memory before a stream is returned, so the stream can be read
        // after the network call has finished.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        downloadTo(fileId, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /** Deletes a backup file for good. */
    public void delete(String fileId) throws IOException {
        drive.files().delete(fileId).execute();
    }
}
