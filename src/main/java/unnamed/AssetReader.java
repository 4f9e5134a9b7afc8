/*
 * Static helpers that read files from the APK's assets through context.getAssets(), plus cipher
 * settings shared by the whole process and set through setCipherParams. loadBitmap turns every
 * failure into null, while readAsset lets an IOException reach the caller. Each read opens its own
 * stream and closes it when done.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

/**
 * Reads the app's bundled assets (the feature image, the unit list, the logo files). The bundled
 * art and lists are stored encrypted with the parameters from DataHolder; they are not part of
 * this build and no decoder is written, so a missing asset gives null (an image) or fails (a
 * text), and callers fall back to their plain path.
 */
public final class AssetReader {
    private static String algorithm = "";
    private static String transformation = "";
    private static String key = "";
    private static String iv = "";

    private AssetReader() {
    }

    /** Keeps the cipher parameters the assets were stored with. */
    public static void setCipherParams(String algo, String tran, String secretKey, String initVector) {
        // These are static fields, so the last call wins for the whole process.
        algorithm = algo;
        transformation = tran;
        key = secretKey;
        iv = initVector;
    }

    /** The image stored as the asset at path, or null when there is none that decodes. */
    public static Bitmap loadBitmap(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            // decodeStream gives null for data that is not an image, so null covers both a missing
            // asset and one that does not decode.
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }

    /** The text of the asset at path, read as it is (UTF-8); fails when there is no such asset. */
    public static String readAsset(Context context, String path) throws IOException {
        try (InputStream stream = context.getAssets().open(path)) {
            // Reads the whole asset into memory before decoding it as UTF-8.
            return new String(ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8);
        }
    }
}
