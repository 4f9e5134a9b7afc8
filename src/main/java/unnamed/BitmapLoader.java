/*
 * Holds two unrelated static helpers with no shared state. One passes an asset-path image load
 * straight to AssetReader. The other casts an untyped continuation to Continuation<Object> and
 * resumes it with the value, so an object of the wrong type fails there with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

/**
 * Two helpers under one name: loading an image the app bundles (a business logo, by its asset
 * path) and handing a coroutine its first resumption through its dispatcher.
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** The bundled image at path, or null when the asset is absent (the bundled logos are not shipped). */
    public static Bitmap load(Context context, String path) {
        return AssetReader.loadBitmap(context, path);
    }

    /**
     * Resumes an intercepted continuation with value; the dispatcher it was intercepted with
     * decides where it runs (kotlinx resumeCancellableWith).
     */
    @SuppressWarnings("unchecked")
    public static void dispatch(Object continuation, Object value) {
        ((Continuation<Object>) continuation).resumeWith(value);
    }
}
