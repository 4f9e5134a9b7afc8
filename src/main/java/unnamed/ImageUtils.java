/*
 * Decodes a bitmap from a content URI, in one pass or in two when a size limit is given, and
 * converts bitmaps to ARGB_8888.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Reads a picked or captured picture (a signature image) from its content URI.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The picture at uri, or null when it cannot be read. mutable asks for a bitmap that can be
     * drawn on; a positive maxWidth or maxHeight reads it subsampled (by powers of two) so that it
     * is no larger than needed for that size.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, boolean mutable, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With a size limit, the first pass reads only the dimensions, so no pixel memory is
            // allocated. That stream is used up, so the real decode reopens the URI.
            if (maxWidth > 0 || maxHeight > 0) {
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        return null;
                    }
                    BitmapFactory.decodeStream(in, null, options);
                }
                int sample = 1;
                // sample doubles while halving once more would still meet the limit. For a
                // 4000-wide image and maxWidth 1000: 4000/2 = 2000 gives 2, then 4000/4 = 1000
                // gives 4, then 4000/8 = 500 stops. The decode is therefore 1000 wide.
                while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
                        || (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight)) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
            }
            options.inMutable = mutable;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // openInputStream can return null, and in that case the result is null.
                return in == null ? null : BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any failure in either pass, such as a missing file or an unreadable image, becomes
            // null rather than an exception.
            return null;
        }
    }

    /** The picture as a plain ARGB_8888 bitmap (the same one when it already is), so it can be transformed and drawn. */
    public static Bitmap adjustBitmap(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        // When copy gives null, the original is returned in its own config.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        return copy != null ? copy : bitmap;
    }
}
