package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads only the EXIF orientation. Type detection always reports UNKNOWN, and c and e always
 * return false.
 */
public final class ExifOrientationParser implements v21 {
    @Override
    public final int b(InputStream inputStream, af1 arrayPool) {
        int orientation;
        pn0 exif = new pn0(inputStream);
        ln0 attribute = exif.c("Orientation");
        if (attribute != null) {
            try {
                orientation = attribute.e(exif.f);
            } catch (NumberFormatException unused) {
                orientation = 1;
            }
        } else {
            orientation = 1;
        }
        // A missing or unparsable tag counts as 1. A stored 0 is reported as -1.
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }

    @Override
    public final boolean c(ByteBuffer byteBuffer, af1 arrayPool) {
        return false;
    }

    @Override
    public final int d(ByteBuffer byteBuffer, af1 arrayPool) {
        // ByteBuffer input is wrapped as a stream and parsed the same way.
        AtomicReference bufferRef = wq.a;
        return b(new uq(byteBuffer), arrayPool);
    }

    @Override
    public final boolean e(InputStream inputStream, af1 arrayPool) {
        return false;
    }

    @Override
    public final ImageHeaderParser$ImageType f(InputStream inputStream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser$ImageType a(ByteBuffer byteBuffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
