/*
 * A mutable box for one bitmap, so its holder can swap the bitmap in place.
 */
package unnamed;

import android.graphics.Bitmap;

/** Holds a decoded bitmap while it is encoded or handed on. */
public final class ImageHolder {
    public Bitmap bitmap;

    public ImageHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
