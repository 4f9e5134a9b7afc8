/*
 * Chart style that adds a label text and its horizontal Paint alignment.
 */
package unnamed;

import android.graphics.Paint;

public final class TextLabelStyle extends ChartStyle {
    public String text;
    public Paint.Align align;
}
