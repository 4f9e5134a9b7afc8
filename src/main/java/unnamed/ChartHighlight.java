/*
 * Value holder for a highlighted chart area: a fixed rectangle and data-set index, plus xPixel and
 * yPixel, which callers may set later.
 */
package unnamed;

public final class ChartHighlight {
    public final int dataSetIndex;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float xPixel;
    public float yPixel;

    public ChartHighlight(float left, float top, float right, float bottom, int dataSetIndex) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.dataSetIndex = dataSetIndex;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Highlight, x: ").append(left).append(", y: ").append(top)
                .append(", dataSetIndex: ");
        // No stack index is stored, so the text always reports -1; the x and y it prints come from
        // left and top.
        return builder.append(dataSetIndex).append(", stackIndex (only stacked barentry): -1").toString();
    }
}
