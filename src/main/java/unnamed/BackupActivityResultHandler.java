/*
 * Handles activity results for the backup and restore screen, and mode chooses which of four flows
 * runs. Mode 0 turns the returned sign-in extras into a Task and attaches success and failure
 * callbacks. Mode 1 starts a restore of the chosen backup id through the Drive service. Mode 2
 * resolves the returned Uri to a filesystem path and, when one is found, starts a job with that
 * Uri. Any other mode refreshes the Drive status. Modes 1 and 2 launch a coroutine in the
 * AppDataStore's view-model scope and observe a fresh ResultLiveData, bound to the activity, for
 * the outcome.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * mode is fixed at construction, so an instance always runs the same branch of onActivityResult.
 */
public final class BackupActivityResultHandler implements ResultListener {
    public final int mode;
    public final BackupAndRestoreActivity activity;

    public BackupActivityResultHandler(BackupAndRestoreActivity backupAndRestoreActivity, int i) {
        this.mode = i;
        this.activity = backupAndRestoreActivity;
    }

    /**
     * Every branch casts obj to ActivityResult, so any other type throws ClassCastException. The
     * getClass() calls on it and on later values act as null checks that throw
     * NullPointerException on null.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0: {
                BackupAndRestoreActivity backupAndRestoreActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultState = BackupAndRestoreActivity.DEFAULT_STATE;
                activityResult.getClass();
                // Any other result code in the sign-in branch only
                // clears awaitingSignIn and shows no message.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    Intent intent = activityResult.data;
                    // With RESULT_OK but no data Intent, sign-in counts as failed: awaitingSignIn
                    // is cleared and a login error toast is shown.
                    if (intent != null) {
                        DriveClientHolder driveViewModel = backupAndRestoreActivity.getDriveViewModel();
                        // dispatchFunction2 is built once around the activity and shared by both
                        // Task outcomes below.
                        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(0, backupAndRestoreActivity);
                        DriveSignInClient signInClient = driveViewModel.signInClient;
                        Application application = driveViewModel.application;
                        application.getClass();
                        signInClient.getClass();
                        // Rebuilds the sign-in result from the returned extras. A missing account
                        // always counts as failure, carrying the returned status, or
                        // Status.RESULT_INTERNAL_ERROR when that extra is absent.
                        Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                        SignInResult signInResult;
                        if (googleSignInAccount == null) {
                            signInResult = new SignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                        } else {
                            signInResult = new SignInResult(googleSignInAccount, Status.RESULT_SUCCESS);
                        }
                        Status resultStatus = signInResult.status;
                        GoogleSignInAccount account;
                        Task<GoogleSignInAccount> signInTask;
                        // Both checks must pass for Tasks.forResult. Otherwise the Task fails with
                        // an ApiException built from the status, for example from
                        // RESULT_INTERNAL_ERROR when the status extra was missing.
                        if (resultStatus.isSuccess() && (account = signInResult.account) != null) {
                            signInTask = Tasks.forResult(account);
                        } else {
                            signInTask = Tasks.forException(ApiExceptionUtil.fromStatus(resultStatus));
                        }
                        // dispatchFunction wraps the sign-in client, the application and
                        // dispatchFunction2 for the success path, while dispatchFunction2 itself
                        // serves as the failure callback.
                        DispatchFunction dispatchFunction = new DispatchFunction(signInClient, application, dispatchFunction2, 3);
                        ActionCallback successCallback = new ActionCallback(13, dispatchFunction);
                        MainThreadExecutor mainThreadExecutor = MainThreadExecutor.INSTANCE;
                        // The Task from Tasks.forResult or Tasks.forException is already complete,
                        // so each listener is dispatched to MainThreadExecutor.INSTANCE as soon as
                        // it is added.
                        signInTask.addOnSuccessListener(mainThreadExecutor, successCallback);
                        signInTask.addOnFailureListener(mainThreadExecutor, new ActionCallback(14, dispatchFunction2));
                        // awaitingSignIn is left unchanged on this path; within this handler only
                        // the no-data and non-OK paths clear it.
                        return;
                    }
                    backupAndRestoreActivity.awaitingSignIn = false;
                    String string = backupAndRestoreActivity.getString(R.string.text_gdrive_login_error);
                    string.getClass();
                    Toast.makeText(backupAndRestoreActivity, string, Toast.LENGTH_SHORT).show();
                    return;
                }
                backupAndRestoreActivity.awaitingSignIn = false;
                return;
            }
            case 1: {
                BackupAndRestoreActivity backupAndRestoreActivity2 = this.activity;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int defaultState2 = BackupAndRestoreActivity.DEFAULT_STATE;
                activityResult2.getClass();
                if (activityResult2.resultCode == Activity.RESULT_OK) {
                    Intent intent2 = activityResult2.data;
                    if (intent2 != null) {
                        // The chosen backup id arrives under selected_backup_file_id. If it is
                        // missing, the code falls through to the selection error toast.
                        String stringExtra = intent2.getStringExtra("selected_backup_file_id");
                        if (stringExtra != null) {
                            // restoreStarted stays null unless a Drive service exists. A null
                            // getDrive() therefore also ends in the selection error toast rather
                            // than a silent return.
                            Object restoreStarted = null;
                            Drive drive = backupAndRestoreActivity2.getDriveViewModel().getDrive();
                            if (drive != null) {
                                // The loading message is shown before the job is launched.
                                backupAndRestoreActivity2.showLoading(R.string.text_loading_restore);
                                AppDataStore backupRestoreViewModel = backupAndRestoreActivity2.getBackupRestoreViewModel();
                                ResultLiveData liveData = new ResultLiveData();
                                // PurchaseOrderJob gets the view model, the backup id, the Drive
                                // service and liveData, and runs in the view model's scope. The
                                // trailing 3 is passed unchanged to CoroutineLauncher.launch with
                                // the two null arguments.
                                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(backupRestoreViewModel), null, null, new PurchaseOrderJob(backupRestoreViewModel, stringExtra, drive, liveData, null), 3);
                                BackupActionCallback backupActionCallback = new BackupActionCallback(backupAndRestoreActivity2, 6);
                                // BackupActionCallback with mode 6, wrapped in ObserverAdapter,
                                // observes liveData with the activity as lifecycle owner.
                                liveData.observe(backupAndRestoreActivity2, new ObserverAdapter(1, backupActionCallback));
                                restoreStarted = Unit.INSTANCE;
                            }
                            if (restoreStarted != null) {
                                return;
                            }
                        }
                        String string2 = backupAndRestoreActivity2.getString(R.string.text_backup_selection_error);
                        string2.getClass();
                        Toast.makeText(backupAndRestoreActivity2, string2, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // RESULT_OK without a data Intent gets the same selection error as a missing
                    // id.
                    String string3 = backupAndRestoreActivity2.getString(R.string.text_backup_selection_error);
                    string3.getClass();
                    Toast.makeText(backupAndRestoreActivity2, string3, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any non-OK result code, including a cancel, goes to onResultCancelled.
                backupAndRestoreActivity2.onResultCancelled();
                return;
            }
            case 2: {
                BackupAndRestoreActivity backupAndRestoreActivity3 = this.activity;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int defaultState3 = BackupAndRestoreActivity.DEFAULT_STATE;
                activityResult3.getClass();
                if (activityResult3.resultCode == Activity.RESULT_OK) {
                    Intent intent3 = activityResult3.data;
                    if (intent3 != null) {
                        Uri data = intent3.getData();
                        // RESULT_OK with no data Intent or no Uri returns without a message or a
                        // job.
                        if (data != null) {
                            String path;
                            // resolvePath yields a filesystem path or null. Document Uris are
                            // decoded by provider authority, and all other Uris by scheme.
                            resolvePath:
                            {
                                if (DocumentsContract.isDocumentUri(backupAndRestoreActivity3, data)) {
                                    Collection segments = CurrencyFormat.EMPTY;
                                    // External storage document ids have the form
                                    // storageType:relativePath. For example, primary:Backups/po.db
                                    // splits into primary and Backups/po.db.
                                    if ("com.android.externalstorage.documents".equals(data.getAuthority())) {
                                        String documentId = DocumentsContract.getDocumentId(data);
                                        documentId.getClass();
                                        Pattern separator = Pattern.compile(":");
                                        separator.getClass();
                                        StringUtils.requireNonNegativeLimit(0);
                                        Matcher matcher = separator.matcher(documentId);
                                        List parts;
                                        // Splits on ':' with no limit. No match gives a
                                        // one-element list holding the whole id. Otherwise every
                                        // piece between matches is kept, including empty ones,
                                        // followed by the tail after the last match.
                                        if (!matcher.find()) {
                                            parts = ArrayUtils.listOf(documentId.toString());
                                        } else {
                                            ArrayList found = new ArrayList<>(10);
                                            int start = 0;
                                            do {
                                                found.add(documentId.subSequence(start, matcher.start()).toString());
                                                start = matcher.end();
                                            } while (matcher.find());
                                            found.add(documentId.subSequence(start, documentId.length()).toString());
                                            parts = found;
                                        }
                                        // Drop trailing empty segments
                                        if (!parts.isEmpty()) {
                                            ListIterator listIterator = parts.listIterator(parts.size());
                                            while (listIterator.hasPrevious()) {
                                                if (((String) listIterator.previous()).length() != 0) {
                                                    // previous() leaves nextIndex() at the found
                                                    // element's index, so take keeps everything up to
                                                    // the last non-empty piece. For example, [primary,
                                                    // a, ""] finds index 1 and keeps 2 elements. If
                                                    // every piece is empty, segments keeps its initial
                                                    // CurrencyFormat.EMPTY.
                                                    segments = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                                                    break;
                                                }
                                            }
                                        }
                                        String[] strArr = (String[]) segments.toArray(new String[0]);
                                        // The first segment names the volume, and strArr[1]
                                        // assumes a second segment after the colon.
                                        String storageType = strArr[0];
                                        String relativePath = ObjectUtils.concat("/", strArr[1]);
                                        externalPath:
                                        {
                                            // The primary volume is tried under
                                            // Environment.getExternalStorageDirectory() and kept
                                            // only if the file exists. Otherwise, and for any
                                            // other storage type, the SECONDARY_STORAGE variable
                                            // is tried first. If that file does not exist either,
                                            // EXTERNAL_STORAGE is used whether or not the file
                                            // exists.
                                            if ("primary".equalsIgnoreCase(storageType)) {
                                                path = Environment.getExternalStorageDirectory() + relativePath;
                                                if (new File(path).exists()) {
                                                    break externalPath;
                                                }
                                            }
                                            path = ObjectUtils.concat(System.getenv("SECONDARY_STORAGE"), relativePath);
                                            if (!new File(path).exists()) {
                                                path = ObjectUtils.concat(System.getenv("EXTERNAL_STORAGE"), relativePath);
                                                new File(path).exists();
                                            }
                                        }
                                        if (path == "") {
                                            path = null;
                                        }
                                    } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                                        // Downloads provider: first builds a path from the display
                                        // name under the external Download folder, so a name of
                                        // po.db gives the external storage directory plus
                                        // /Download/po.db. The cursor is closed in finally even
                                        // when it is empty.
                                        Cursor query = backupAndRestoreActivity3.getContentResolver().query(data, new String[]{"_display_name"}, null, null, null);
                                        String downloadPath = null;
                                        try {
                                            if (query != null && query.moveToFirst()) {
                                                String displayName = query.getString(0);
                                                downloadPath = Environment.getExternalStorageDirectory() + "/Download/" + displayName;
                                            }
                                        } finally {
                                            if (query != null) {
                                                query.close();
                                            }
                                        }
                                        // A null or empty display-name path falls back to parsing
                                        // the document id.
                                        if (!TextUtils.isEmpty(downloadPath)) {
                                            path = downloadPath;
                                            break resolvePath;
                                        }
                                        String documentId = DocumentsContract.getDocumentId(data);
                                        documentId.getClass();
                                        if (!TextUtils.isEmpty(documentId)) {
                                            // raw: ids carry a direct path, so
                                            // raw:/storage/emulated/0/Download/po.db becomes
                                            // /storage/emulated/0/Download/po.db.
                                            if (documentId.startsWith("raw:")) {
                                                Pattern rawPrefix = Pattern.compile("raw:");
                                                rawPrefix.getClass();
                                                path = rawPrefix.matcher(documentId).replaceFirst("");
                                                path.getClass();
                                                break resolvePath;
                                            }
                                            String contentUri = (new String[]{"content://downloads/public_downloads", "content://downloads/my_downloads"})[0];
                                            try {
                                                Uri parse = Uri.parse(contentUri);
                                                Number id = Long.valueOf(documentId);
                                                id.getClass();
                                                Uri withAppendedId = ContentUris.withAppendedId(parse, id.longValue());
                                                withAppendedId.getClass();
                                                path = IntentExtras.queryDataColumn(backupAndRestoreActivity3, withAppendedId, null, null);
                                                break resolvePath;
                                            } catch (NumberFormatException e) {
                                                String uriPath = data.getPath();
                                                uriPath.getClass();
                                                Pattern documentRawPrefix = Pattern.compile("^/document/raw:");
                                                documentRawPrefix.getClass();
                                                String withoutDocument = documentRawPrefix.matcher(uriPath).replaceFirst("");
                                                withoutDocument.getClass();
                                                Pattern rawPrefix = Pattern.compile("^raw:");
                                                rawPrefix.getClass();
                                                path = rawPrefix.matcher(withoutDocument).replaceFirst("");
                                                path.getClass();
                                                break resolvePath;
                                            }
                                        }
                                        // An empty document id gives no path.
                                        path = null;
                                    } else if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                                        // Media provider ids have the form type:rowId, for example
                                        // image:17, and are split and trimmed exactly as in the
                                        // external storage branch.
                                        String documentId = DocumentsContract.getDocumentId(data);
                                        documentId.getClass();
                                        Pattern separator = Pattern.compile(":");
                                        separator.getClass();
                                        StringUtils.requireNonNegativeLimit(0);
                                        Matcher matcher = separator.matcher(documentId);
                                        List parts;
                                        if (!matcher.find()) {
                                            parts = ArrayUtils.listOf(documentId.toString());
                                        } else {
                                            ArrayList found = new ArrayList<>(10);
                                            int start = 0;
                                            do {
                                                found.add(documentId.subSequence(start, matcher.start()).toString());
                                                start = matcher.end();
                                            } while (matcher.find());
                                            found.add(documentId.subSequence(start, documentId.length()).toString());
                                            parts = found;
                                        }
                                        // Drop trailing empty segments
                                        if (!parts.isEmpty()) {
                                            ListIterator listIterator = parts.listIterator(parts.size());
                                            while (listIterator.hasPrevious()) {
                                                if (((String) listIterator.previous()).length() != 0) {
                                                    segments = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                                                    break;
                                                }
                                            }
                                        }
                                        String[] strArr = (String[]) segments.toArray(new String[0]);
                                        String mediaType = strArr[0];
                                        // The type picks the external content table for image,
                                        // video, audio or document, queried with _id=? bound to
                                        // the second segment, for example 17. Any other type
                                        // passes a null Uri.
                                        path = IntentExtras.queryDataColumn(backupAndRestoreActivity3,
                                                "image".equals(mediaType)
                                                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                                : "video".equals(mediaType)
                                                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                                : "audio".equals(mediaType)
                                                ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                                : "document".equals(mediaType)
                                                ? MediaStore.Files.getContentUri("external") : null,
                                                "_id=?", new String[]{strArr[1]});
                                    } else if ("com.google.android.apps.docs.storage".equals(data.getAuthority()) || "com.google.android.apps.docs.storage.legacy".equals(data.getAuthority())) {
                                        // Drive document Uris are resolved by
                                        // IntentExtras.getDriveFilePath. Any other document
                                        // authority gives null.
                                        path = IntentExtras.getDriveFilePath(backupAndRestoreActivity3, data);
                                    } else {
                                        path = null;
                                    }
                                } else if ("content".equalsIgnoreCase(data.getScheme())) {
                                    // Non-document content Uris: Photos yields the last path
                                    // segment, Drive goes to getDriveFilePath, and any other
                                    // authority has its content copied into the app's files
                                    // directory.
                                    if ("com.google.android.apps.photos.content".equals(data.getAuthority())) {
                                        path = data.getLastPathSegment();
                                    } else if (!"com.google.android.apps.docs.storage".equals(data.getAuthority()) && !"com.google.android.apps.docs.storage.legacy".equals(data.getAuthority())) {
                                        // The display name is read from the first row of a query
                                        // over all columns, and it names the local copy.
                                        Cursor cursor = backupAndRestoreActivity3.getContentResolver().query(data, null, null, null, null);
                                        cursor.getClass();
                                        int nameIndex = cursor.getColumnIndex("_display_name");
                                        int sizeIndex = cursor.getColumnIndex("_size");
                                        cursor.moveToFirst();
                                        String displayName = cursor.getString(nameIndex);
                                        Long.toString(cursor.getLong(sizeIndex));
                                        // Keep only the last path element so the copy stays inside the files directory
                                        File file = new File(backupAndRestoreActivity3.getFilesDir(), new File(displayName).getName());
                                        // The loop reads until read returns -1, so the whole
                                        // stream is written whatever buffer size is chosen below.
                                        try {
                                            InputStream openInputStream = backupAndRestoreActivity3.getContentResolver().openInputStream(data);
                                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                                            openInputStream.getClass();
                                            // The buffer is the stream's available() count, capped
                                            // at 1048576 bytes (1 MiB); a zero count uses the cap.
                                            int availableBytes = openInputStream.available();
                                            byte[] bArr = new byte[availableBytes > 0 ? Math.min(availableBytes, 1048576) : 1048576];
                                            while (true) {
                                                int read = openInputStream.read(bArr);
                                                if (read == -1) {
                                                    break;
                                                }
                                                fileOutputStream.write(bArr, 0, read);
                                            }
                                            Log.e("File Size", "Size " + file.length());
                                            openInputStream.close();
                                            fileOutputStream.close();
                                            Log.e("File Path", "Path " + file.getPath());
                                            Log.e("File Size", "Size " + file.length());
                                        } catch (Exception e2) {
                                            String message = String.valueOf(e2.getMessage());
                                            Log.e("Exception", message, e2);
                                            // On any exception the error is logged and the file
                                            // deleted. The path below is still set from the file
                                            // either way.
                                            file.delete();
                                        }
                                        path = file.getPath();
                                        path.getClass();
                                    } else {
                                        path = IntentExtras.getDriveFilePath(backupAndRestoreActivity3, data);
                                    }
                                } else if ("file".equalsIgnoreCase(data.getScheme())) {
                                    // file Uris yield their path directly; any other scheme gives
                                    // null.
                                    path = data.getPath();
                                } else {
                                    path = null;
                                }
                            }
                            // The resolved path only decides whether the job runs:
                            // ImageCacheCleaner receives the original Uri data, not path, and
                            // BackupActionCallback with mode 9 observes liveData2. A null path
                            // ends without any message.
                            if (path != null) {
                                AppDataStore backupRestoreViewModel2 = backupAndRestoreActivity3.getBackupRestoreViewModel();
                                ResultLiveData liveData2 = new ResultLiveData();
                                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(backupRestoreViewModel2), null, null, new ImageCacheCleaner(backupRestoreViewModel2, data, liveData2, null), 3);
                                BackupActionCallback backupActionCallback2 = new BackupActionCallback(backupAndRestoreActivity3, 9);
                                liveData2.observe(backupAndRestoreActivity3, new ObserverAdapter(1, backupActionCallback2));
                            }
                        }
                    }
                    return;
                }
                // Non-OK results go to onResultCancelled, as in mode 1.
                backupAndRestoreActivity3.onResultCancelled();
                return;
            }
            // Every other mode refreshes the Drive status whatever the result code or data.
            default: {
                BackupAndRestoreActivity backupAndRestoreActivity4 = this.activity;
                ActivityResult activityResult4 = (ActivityResult) obj;
                int defaultState4 = BackupAndRestoreActivity.DEFAULT_STATE;
                activityResult4.getClass();
                backupAndRestoreActivity4.refreshDriveStatus();
                return;
            }
        }
    }
}
