/*
 * Runs one of two Google Drive backup jobs as a coroutine body, chosen by the index field: index 0
 * lists the backups in the source's folder, and any other index deletes all but the five newest
 * files there. apply builds a fresh task through create, which carries over the source and the
 * index, then runs invokeSuspend with Unit. Both jobs read the folder id and the Drive client from
 * the shared DriveBackupSource. Any exception from the Drive calls is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.backup.BackupFile;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class DriveBackupTask extends BaseContinuation implements BinaryFunction {
    /**
     * Selects the job: 0 lists backups and any other value prunes old ones.
     */
    public final int index;
    public final DriveBackupSource source;

    public DriveBackupTask(DriveBackupSource source, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        int version = this.index;
        // For index 0 the caller gets the value invokeSuspend returns, which is the backup list.
        switch (version) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Continuation continuation2 = (Continuation) continuation;
                return ((DriveBackupTask) create(continuation2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CoroutineScope coroutineScope2 = (CoroutineScope) scope;
                Continuation continuation3 = (Continuation) continuation;
                ((DriveBackupTask) create(continuation3, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
                // The prune result is dropped, so callers of a non-zero task always receive Unit.
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        int i = this.index;
        DriveBackupSource source2 = this.source;
        // Each call makes a new task; any non-zero index is passed on as 1, which still selects
        // the prune branch.
        switch (i) {
            case 0: {
                DriveBackupTask driveBackupTask = new DriveBackupTask(source2, continuation, 0);
                return driveBackupTask;
            }
            default: {
                DriveBackupTask driveBackupTask2 = new DriveBackupTask(source2, continuation, 1);
                return driveBackupTask2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int i = this.index;
            DriveBackupSource source2 = this.source;
            switch (i) {
                case 0: {
                    // Lists the backups in the backup folder, newest first
                    CoroutineLauncher.throwOnFailure(result);
                    String folderId = source2.getFolderId();
                    // An empty folder id makes listing fail with an IOException, while pruning
                    // treats the same case as an empty folder.
                    if (folderId.length() == 0) {
                        throw new IOException("No Backup Exists");
                    }
                    // For folder id "abc" this gives "'abc' in parents and trashed=false", which
                    // matches the folder's children that are not in the trash.
                    String query = FileNameHelper.join("'", folderId, "' in parents and trashed=false");
                    // Only one page is read and no page token is followed, so at most the 400
                    // newest files are listed.
                    FileList fileList = source2.drive.files().list().setQ(query).setOrderBy("createdTime desc")
                            .setPageSize(400).setFields("files(id, name, createdTime)").execute();
                    List<File> files = fileList.getFiles();
                    ArrayList<BackupFile> backups = new ArrayList<>();
                    // Uses a 12-hour clock with an AM/PM marker and an abbreviated month name in
                    // the device's default locale.
                    DateFormat format = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault());
                    for (File file : files) {
                        // A file with no creation time is still listed, with "Unknown" as its
                        // date.
                        String created = file.getCreatedTime() != null
                                ? format.format(new Date(file.getCreatedTime().getValue()))
                                : "Unknown";
                        // A missing id or name throws NullPointerException, which leaves through
                        // the catch below like any Drive error.
                        backups.add(new BackupFile(Objects.requireNonNull(file.getId()),
                                Objects.requireNonNull(file.getName()), created));
                    }
                    return backups;
                }
                default: {
                    // Deletes the oldest backups so that only the newest ones remain
                    CoroutineLauncher.throwOnFailure(result);
                    Drive drive = source2.drive;
                    // Evaluates to 5, the number of newest backups kept.
                    int max = Math.max(5, 5);
                    String folderId = source2.getFolderId();
                    List backups;
                    // With no folder id there is nothing to list, so nothing is deleted.
                    if (folderId.length() == 0) {
                        backups = CollectionsKt.emptyList();
                    } else {
                        String query = FileNameHelper.join("'", folderId, "' in parents and trashed=false");
                        ArrayList<File> allFiles = new ArrayList<>();
                        String pageToken = null;
                        // Pages of up to 1000 files are collected oldest first until the response
                        // carries no next-page token; nextPageToken must be in the requested
                        // fields or the loop would stop after the first page.
                        do {
                            FileList page = drive.files().list().setQ(query).setOrderBy("createdTime asc")
                                    .setPageSize(1000).setFields("nextPageToken, files(id, name, createdTime)")
                                    .setPageToken(pageToken).execute();
                            List<File> files = page.getFiles();
                            // A page with no file list is skipped rather than failing the whole
                            // prune.
                            if (files != null) {
                                allFiles.addAll(files);
                            }
                            pageToken = page.getNextPageToken();
                        } while (pageToken != null);
                        backups = allFiles;
                    }
                    // Because the list is oldest first, taking size minus 5 entries picks the
                    // oldest ones: with 8 files the 3 oldest are deleted and the 5 newest stay.
                    if (backups.size() > max) {
                        for (File file : (List<File>) CollectionsKt.take(backups, backups.size() - max)) {
                            try {
                                // A failed delete is swallowed and the loop moves on to the next
                                // file.
                                drive.files().delete(file.getId()).execute();
                            } catch (Exception e) {
                                // a backup that cannot be deleted is skipped
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Catches every Throwable so that checked exceptions such as IOException can leave a
            // method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the Drive calls unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are not checked at run time, so the original throwable propagates as it
        // is. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
