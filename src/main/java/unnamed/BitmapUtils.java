/*
 * Offers stateless static helpers in three groups: PNG encoding and decoding plus a
 * stroke-thickening redraw, a %s template formatter, and a guard that runs a fragment callback
 * only while the fragment is added.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.functions.Function0;

/**
 * Bitmap helpers (signatures and logos are stored as PNG bytes; a signature can be drawn bolder),
 * Guava-style "%s" message formatting, and running a fragment's action only while it is added.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The bitmap as PNG bytes. */
    public static byte[] encode(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The stored image bytes as a bitmap; null when there are none or they cannot be read. */
    public static Bitmap decodeSignature(byte[] data) {
        // Null or zero-length input returns null before any decoding is tried; BitmapFactory also
        // returns null for bytes it cannot decode.
        if (data == null || data.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * The strokes of bitmap drawn thicker: the image is drawn again shifted by up to radius pixels
     * in every direction over a transparent copy.
     */
    public static Bitmap embolden(Bitmap bitmap, float radius) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // At least one step: a radius of 0.3 rounds to 0 yet still thickens by one pixel, and a
        // radius of 2.6 gives 3 steps.
        int steps = Math.max(1, Math.round(radius));
        for (int dx = -steps; dx <= steps; dx++) {
            for (int dy = -steps; dy <= steps; dy++) {
                // Keeps offsets inside a disc, not a square. With steps 1 only (0,0), (±1,0) and
                // (0,±1) are drawn, five copies, and the four corners are skipped.
                if (dx * dx + dy * dy <= steps * steps) {
                    canvas.drawBitmap(bitmap, dx, dy, paint);
                }
            }
        }
        return result;
    }

    /** template with each "%s" replaced by the next argument (extra arguments appended in brackets). */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            // Worked example: format("a %s b %s", 1) fills the first slot, runs out of arguments
            // and keeps the rest of the template, giving "a 1 b %s". A null argument is appended
            // as the text null.
            builder.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        // Arguments left over once the template has no more %s are listed at the end, so
        // format("x", 1, 2) gives "x [1, 2]".
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /** Runs action when fragment is added to its screen. */
    public static void runAction(Fragment fragment, Function0<?> action) {
        // An action that arrives while the fragment is not added is dropped, not deferred.
        if (fragment.isAdded()) {
            action.invoke();
        }
    }

    /** Runs a menu action when fragment is added to its screen. */
    public static void runMenuAction(Fragment fragment, Function0<?> action) {
        runAction(fragment, action);
    }
}
