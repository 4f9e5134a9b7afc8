/*
 * Grid cell made from a PointF by rounding each coordinate; equals, hashCode and toString all use
 * just the two rounded ints.
 */
package unnamed;

import android.graphics.PointF;

import kotlin.math.MathKt;

public final class GridPosition {

    public final int columnIndex;

    public final int rowIndex;


    public GridPosition(PointF point) {
        // x becomes rowIndex and y becomes columnIndex, and roundToInt takes ties toward positive
        // infinity. For example, (2.5, -1.5) gives rowIndex 3, columnIndex -1 and toString "3,-1".
        this.rowIndex = MathKt.roundToInt(point.x);
        this.columnIndex = MathKt.roundToInt(point.y);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || GridPosition.class != obj.getClass()) {
            return false;
        }

        GridPosition gridposition = (GridPosition) obj;

        if (this.rowIndex != gridposition.rowIndex) {
            return false;
        }

        if (this.columnIndex != gridposition.columnIndex) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.columnIndex) + Integer.hashCode(this.rowIndex) * 31;


    }

    public final String toString() {
        return this.rowIndex + "," + this.columnIndex;


    }


}
