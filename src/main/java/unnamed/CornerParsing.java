/*
 * Turns one styled attribute into a Material CornerSize by the attribute's value type, without
 * resolving it as a generic float or dimension.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.TypedValue;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;

/**
 * Reads a corner size attribute of a shape appearance: a dimension gives a fixed corner in pixels,
 * a fraction a corner relative to the shape's size; anything else gives the default.
 */
public final class CornerParsing {
    private CornerParsing() {
    }

    public static CornerSize readCorner(TypedArray attributes, int index, CornerSize defaultValue) {
        // peekValue gives null when the attribute is not set in the array, so an absent attribute
        // keeps the default.
        TypedValue value = attributes.peekValue(index);
        if (value == null) {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            // Converts the complex dimension using the display density and rounds to whole pixels;
            // for example, 8dp at density 2 gives 16.
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, attributes.getResources().getDisplayMetrics()));
        }
        if (value.type == TypedValue.TYPE_FRACTION) {
            // Base and parent base are both 1, so 25% and 25%p both give 0.25 of the shape's size.
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        }
        return defaultValue;
    }
}
