package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Access to the app's protected asset images. The cipher parameters come from DataHolder, which
 * holds nothing in this build, and the protected assets are not shipped: loadBitmap gives null for
 * an asset that is missing or is not a plain image, and callers then go without it.
 */
public final class PoObfuscation {
    public static String algorithm = "";
    public static String transformation = "";
    public static String key = "";
    public static String iv = "";

    private PoObfuscation() {
    }

    public static void init(String algorithm, String transformation, String key, String iv) {
        PoObfuscation.algorithm = algorithm;
        PoObfuscation.transformation = transformation;
        PoObfuscation.key = key;
        PoObfuscation.iv = iv;
    }

    /** The asset at path as a bitmap, or null. */
    public static Bitmap loadBitmap(Context context, String path) {
        try (InputStream input = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            return null;
        }
    }
}
