/*
 * show lists the three sources in a fixed order and passes the tapped index to open, so the order
 * of the strings must match the numbering open uses. open builds the intent for that source and
 * starts it with one of the activity's three launchers.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.galvenix.purchaseorderapp.ui.business.BusinessLogoActivity;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;

/**
 * Where the business editor's logo comes from: a photo taken now (into activity.logoUri), an image
 * from the gallery, or one of the app's logos (BusinessLogoActivity). Each is started with the
 * editor's launcher whose LogoPickResultHandler mode handles that result (0, 1 and 2).
 */
public final class LogoSourceDialog {
    /** The FileProvider authority the app shares its files under. */
    public static final String FILE_PROVIDER_AUTHORITY = "org.pageshare.fileprovider";

    public final CreateBusinessActivity activity;

    public LogoSourceDialog(CreateBusinessActivity activity) {
        this.activity = activity;
    }

    public void show() {
        String[] sources = {
                activity.getString(R.string.text_take_photo),
                activity.getString(R.string.text_choose_from_gallery),
                activity.getString(R.string.text_choose_logo)
        };
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_business_logo)
                .setItems(sources, (dialog, which) -> open(which))
                .show();
    }

    /** 0 camera, 1 gallery, 2 the app's logos. */
    public void open(int source) {
        if (source == 0) {
            File dir = new File(activity.getCacheDir(), "logo");
            dir.mkdirs();
            // Every photo goes to the same cache file, so each new capture replaces the last one.
            // getUriForFile throws unless that path is among the provider's configured paths.
            Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, new File(dir, "camera_logo.jpg"));
            // Stored before launching, because a capture with EXTRA_OUTPUT writes to that Uri and
            // does not have to return the image in its result.
            activity.logoUri = uri;
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write to the app's file through the Uri.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.logoPickerLauncher.launch(capture);
        } else if (source == 1) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            // OPENABLE asks for content that can be opened as a stream.
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            activity.cameraLauncher.launch(pick);
        } else {
            // Any source other than 0 and 1 opens the app's logo list.
            activity.permissionLauncher.launch(new Intent(activity, BusinessLogoActivity.class));
        }
    }
}
