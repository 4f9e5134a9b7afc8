/*
 * Builds GradientDrawable rectangles, either filled or as one-dp outlines, from a colour int or a
 * colour string, and reads drawables out of the asset folder. The only state is the context and
 * the density captured at construction, which the static create methods read through the factory
 * passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Makes the plain backgrounds templates draw behind rows and boxes: a rectangle filled with a
 * colour, or only outlined in it; and loads a template's background images from the assets.
 */
public final class DrawableFactory {
    public final Context context;
    public final float strokeWidth;

    public DrawableFactory(Context context) {
        this.context = context;
        // The screen's density: an activity may make its factory before it is attached to a context.
        this.strokeWidth = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** A rectangle in colorHex ("#RRGGBB"): outlined one dp wide when isStroke, else filled. */
    public static Drawable create(DrawableFactory factory, String colorHex, boolean isStroke) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // one without the leading #.
        return create(factory, Color.parseColor(colorHex), isStroke);
    }

    /** A rectangle in color: outlined one dp wide when isStroke, else filled. */
    public static Drawable create(DrawableFactory factory, int color, boolean isStroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (isStroke) {
            // A transparent fill, so only the outline shows.
            drawable.setColor(Color.TRANSPARENT);
            // The width is the density rounded to whole pixels, and at least 1. Density 2.75 gives
            // 3 px and 0.75 gives 1 px; a density below 0.5 would round to 0 and is raised to 1.
            drawable.setStroke(Math.max(1, Math.round(factory.strokeWidth)), color);
        } else {
            drawable.setColor(color);
        }
        return drawable;
    }

    /**
     * The image at path in the app's assets (a template's header or page background); null when
     * it cannot be read (the template images are not part of this build).
     */
    public Drawable load(Context context, String path) {
        // try-with-resources closes the stream whether or not decoding succeeds.
        try (InputStream in = context.getAssets().open(path)) {
            return Drawable.createFromStream(in, path);
        } catch (IOException e) {
            return null;
        }
    }
}
