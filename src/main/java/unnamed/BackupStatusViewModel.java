/*
 * Builds the picker Intents a screen must launch, hands them over through observable values, and
 * loads the image that comes back. The view model starts no activity itself. Each launch method
 * posts an Intent, and for the camera also the target uri. The screen observes, starts the Intent,
 * then passes the returned uri to importSignatureImage, which does the loading on the IO
 * dispatcher.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

/**
 * The picker side of the screens that take an image or a file: it posts the Intent a screen
 * launches and loads what came back. primaryResult (businessResult) posts a gallery pick Intent
 * (pickImage / launchPrimaryOption); secondaryResult (businessUpdateResult) posts a {@link Pair}
 * of a fresh file uri under files/camera and the camera Intent that writes to it (captureImage /
 * launchSecondaryOption); filePickerEvent (g) carries the restore screen's file chooser Intent;
 * importSignatureImage(uri) loads a picked or captured image as a Bitmap (null when unreadable).
 */
public final class BackupStatusViewModel extends AndroidViewModel {
    public final ObservableValue<Intent> primaryResult = new ObservableValue<>();
    /**
     * A second name for the same observable, so a post through one reaches observers of either;
     * the same holds for businessUpdateResult and g below.
     */
    public final ObservableValue<Intent> businessResult = this.primaryResult;
    public final ObservableValue<Pair<Uri, Intent>> secondaryResult = new ObservableValue<>();
    public final ObservableValue<Pair<Uri, Intent>> businessUpdateResult = this.secondaryResult;
    public final ObservableValue<Intent> filePickerEvent = new ObservableValue<>();
    public final ObservableValue<Intent> g = this.filePickerEvent;

    public BackupStatusViewModel(Application application) {
        super(application);
    }

    /** Posts an Intent picking an image from the gallery or files. */
    public final void launchPrimaryOption() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits the pick to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        this.primaryResult.i(intent);
    }

    /** Posts a new camera file's uri and the camera Intent that saves the photo there. */
    public final void launchSecondaryOption() {
        Application app = getApplication();
        File dir = new File(app.getFilesDir(), "camera");
        // mkdirs makes the folder on first use; a folder that is already there is left as it is.
        dir.mkdirs();
        // The timestamp gives each capture a new file name, so an earlier photo is not
        // overwritten.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The camera app writes through this uri rather than a file path, which is why the read
        // and write grants are added below.
        Uri uri = PurchaseOrderHelper.fileUri(app, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The uri is posted together with the Intent so the screen knows where the photo was
        // written once the camera returns.
        this.secondaryResult.i(new Pair<>(uri, intent));
    }

    public final void pickImage() {
        launchPrimaryOption();
    }

    public final void captureImage() {
        launchSecondaryOption();
    }

    /** Loads the image at uri off the main thread, turned by its EXIF orientation, and posts it (null when it cannot be read). */
    public final ObservableValue<Bitmap> importSignatureImage(final Uri uri) {
        // A fresh observable per call, so each import has its own result; it is returned at once
        // and filled when the load finishes.
        final ObservableValue<Bitmap> result = new ObservableValue<>();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(this), Dispatchers.getIO(), null,
                new OrderReportCoroutine(this, getApplication(), uri, result, null, 0), 2);
        return result;
    }
}
