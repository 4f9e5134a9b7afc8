/*
 * getDataClass names the type that deserialize returns, copyBytes extracts a range of a byte
 * array, and encodeBitmap passes a decoded bitmap to an ImageHolder.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Turns bytes into loadable data (Glide's byte-array converter): the class of data it yields, the
 * conversion, a copy of a byte range, and an encoder hook for decoded bitmaps.
 */
public interface DataClassSource {
    Class getDataClass();

    Object deserialize(byte[] bytes);

    byte[] copyBytes(byte[] array, int offset, int length);

    void encodeBitmap(ImageHolder holder, Bitmap bitmap);
}
