/*
 * show first decodes and shrinks the image, and only shows a toast if that fails. Otherwise it
 * puts the bitmap in a padded preview inside a confirm dialog. Confirming calls apply with that
 * same scaled bitmap. apply encodes it as PNG, stores the bytes on the editor's business and shows
 * the bitmap in the editor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image the user took or picked, scaled to at most 512 pixels a side, and makes it the
 * business logo when confirmed (stored on the business as PNG bytes, printed on the orders).
 */
public final class LogoEditDialog {
    public static final int MAX_SIDE = 512;

    public final CreateBusinessActivity activity;
    public final Uri imageUri;

    public LogoEditDialog(CreateBusinessActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    public void show() {
        Bitmap bitmap = loadScaled();
        if (bitmap == null) {
            Toast.makeText(activity, activity.getString(R.string.text_unable_to_load_image), Toast.LENGTH_SHORT).show();
            return;
        }
        ImageView preview = new ImageView(activity);
        preview.setAdjustViewBounds(true);
        preview.setImageBitmap(bitmap);
        // Converts 16 dp to pixels, rounded: at density 2.75 the padding is 44 px.
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        preview.setPadding(padding, padding, padding, padding);
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_business_logo)
                .setView(preview)
                .setNegativeButton(R.string.text_cancel, null)
                .setPositiveButton(R.string.text_use_logo, (dialog, which) -> apply(bitmap))
                .show();
    }

    /** Makes bitmap the business logo. */
    public void apply(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        activity.business.setBusinessLogo(bytes.toByteArray());
        // Marks the business as no longer using a default logo.
        activity.business.setDefaultLogo(false);
        activity.setLogoBitmap(bitmap);
    }

    private Bitmap loadScaled() {
        // try-with-resources closes the stream on every path. A null stream from openInputStream
        // counts as a failed load.
        try (InputStream stream = activity.getContentResolver().openInputStream(imageUri)) {
            Bitmap full = stream == null ? null : BitmapFactory.decodeStream(stream);
            if (full == null) {
                return null;
            }
            int largest = Math.max(full.getWidth(), full.getHeight());
            // An image whose larger side is already 512 or less, such as 400x300, is returned as
            // decoded.
            if (largest <= MAX_SIDE) {
                return full;
            }
            // Keeps the aspect ratio: a 2000x1000 image gets scale 0.256 and becomes 512x256.
            float scale = (float) MAX_SIDE / largest;
            return Bitmap.createScaledBitmap(full, Math.round(full.getWidth() * scale),
                    Math.round(full.getHeight() * scale), true);
        } catch (IOException | SecurityException e) {
            // A missing file or a revoked read permission gives null, so show falls back to the
            // toast.
            return null;
        }
    }
}
