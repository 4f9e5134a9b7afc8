/*
 * Supplies image orientation to Glide by reading the EXIF Orientation tag through ExifInterface.
 * Both getType overloads report UNKNOWN, and c and e return false.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public final int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException {
        int orientation;
        ExifInterface exif = new ExifInterface(inputStream);
        // A missing tag reads as 1, the default, and a stored 0 becomes -1, Glide's unknown
        // orientation. Example: a tag of 6 is returned as 6.
        orientation = exif.getAttributeInt("Orientation", 1);
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }

    public final boolean c(ByteBuffer byteBuffer, ArrayPool arrayPool) {
        return false;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        // The buffer is wrapped as a stream, so both overloads share one reading path.
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), arrayPool);
    }

    public final boolean e(InputStream inputStream, ArrayPool arrayPool) {
        return false;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
