/*
 * Base for chart renderers that draw data, extras, highlights and value labels onto a Canvas. The
 * constructor keeps the animator and passes the viewport handler to ComponentBase. It also builds
 * the shared paints that subclasses use when they implement the four abstract draw methods.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class BarChartRenderer extends ComponentBase {
    public final ChartAnimator renderer;
    public final Paint borderPaint;
    public final Paint fillPaint;
    public final Paint labelPaint;

    public BarChartRenderer(ChartAnimator animator, ViewportHandler viewportHandler) {
        super(viewportHandler);
        this.renderer = animator;
        // Paint flag 1 is ANTI_ALIAS_FLAG, which the label and border paints below also use.
        Paint paint = new Paint(1);
        this.fillPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        new Paint(4);
        Paint paint2 = new Paint(1);
        this.labelPaint = paint2;
        paint2.setColor(Color.rgb(63, 63, 63));
        paint2.setTextAlign(Paint.Align.CENTER);
        // Converts 9 dp to pixels, so the label text size follows the screen density.
        paint2.setTextSize(ChartUtils.convertDpToPixel(9.0f));
        Paint paint3 = new Paint(1);
        this.borderPaint = paint3;
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(2.0f);
        paint3.setColor(Color.rgb(255, 187, 115));
    }

    public abstract void drawData(Canvas canvas);

    public abstract void drawExtras(Canvas canvas);

    /**
     * Receives the highlights to draw, one ChartHighlight per highlighted entry.
     */
    public abstract void drawHighlighted(Canvas canvas, ChartHighlight[] ex);

    public abstract void drawValues(Canvas canvas);
}
