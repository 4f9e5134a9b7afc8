package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's bundled assets (the feature image, for one). The bundled art is stored
 * encrypted with the parameters from DataHolder; it is not part of this build, so a missing or
 * unreadable asset gives null and callers fall back to their plain path.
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
        algorithm = algo;
        transformation = tran;
        key = secretKey;
        iv = initVector;
    }

    /** The image stored as the asset at path, or null when there is none that decodes. */
    public static Bitmap loadBitmap(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }
}
