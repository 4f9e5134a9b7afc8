/*
 * Records where a layout pass should start: an adapter position, the pixel coordinate of that
 * item's edge, and whether filling runs from the end. assignCoordinate pins the anchor to the
 * padded start or end edge. assignFromView takes the anchor from an existing child and corrects it
 * when the available space shrank, so the child stays on screen. reset restores the unset state
 * (position -1, coordinate Integer.MIN_VALUE), and the constructor calls it. orientationHelper
 * must be set before either assign method runs.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

public final class AnchorInfo {

    public OrientationHelper orientationHelper;
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    public AnchorInfo() {
        reset();
    }

    public final void assignCoordinate() {
        boolean layoutFromEnd = this.layoutFromEnd;
        OrientationHelper orientationHelper = this.orientationHelper;
        this.coordinate = layoutFromEnd ? orientationHelper.getEndAfterPadding() : orientationHelper.getStartAfterPadding();
    }

    public final void assignFromView(View child, int position) {
        OrientationHelper orientationHelper = this.orientationHelper;
        int spaceChange;
        // With no earlier layout the helper reports the space as unchanged (0).
        spaceChange = orientationHelper.getTotalSpaceChange();
        // When the space did not shrink, the anchor is the child's decorated start, or its
        // decorated end plus the growth when laying out from the end.
        if (spaceChange >= 0) {
            if (this.layoutFromEnd) {
                int decoratedEnd = this.orientationHelper.getDecoratedEnd(child);
                this.coordinate = this.orientationHelper.getTotalSpaceChange() + decoratedEnd;
            } else {
                this.coordinate = this.orientationHelper.getDecoratedStart(child);
            }
            this.position = position;
            return;
        }
        // The available space shrank: keep the anchor view visible where possible.
        this.position = position;
        if (this.layoutFromEnd) {
            // endGap is the distance from the child's end to the padded end before the shrink. For
            // example, with end 1000, change -200 and child end 900, endGap is 300 and the
            // coordinate becomes 700.
            int endGap = this.orientationHelper.getEndAfterPadding() - spaceChange - this.orientationHelper.getDecoratedEnd(child);
            this.coordinate = this.orientationHelper.getEndAfterPadding() - endGap;
            if (endGap > 0) {
                int childSize = this.orientationHelper.getDecoratedMeasurement(child);
                int estimatedChildStart = this.coordinate - childSize;
                int startAfterPadding = this.orientationHelper.getStartAfterPadding();
                // startGap is where the child would start, measured against the padded start, or
                // against the child's current start if that already lies above the padding. A
                // negative value means the child would overflow the start, so the coordinate moves
                // toward the end by that overflow, capped at endGap.
                int startGap = estimatedChildStart - (Math.min(this.orientationHelper.getDecoratedStart(child) - startAfterPadding, 0) + startAfterPadding);
                if (startGap < 0) {
                    int coordinate = this.coordinate;
                    this.coordinate = Math.min(endGap, -startGap) + coordinate;
                    return;
                }
            }
        } else {
            int childStart = this.orientationHelper.getDecoratedStart(child);
            int startGap = childStart - this.orientationHelper.getStartAfterPadding();
            this.coordinate = childStart;
            // Only a child that starts after the padded start is checked. If its estimated end
            // passes the padded end, the coordinate is pulled back by the overflow, capped at
            // startGap. An end that already overflowed before the change widens the allowance.
            if (startGap > 0) {
                int estimatedChildEnd = this.orientationHelper.getDecoratedMeasurement(child) + childStart;
                int previousEndGap = this.orientationHelper.getEndAfterPadding() - spaceChange - this.orientationHelper.getDecoratedEnd(child);
                int endGap = this.orientationHelper.getEndAfterPadding() - Math.min(0, previousEndGap) - estimatedChildEnd;
                if (endGap < 0) {
                    this.coordinate -= Math.min(startGap, -endGap);
                }
            }
        }
    }

    public final void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnchorInfo{mPosition=");
        sb.append(this.position);
        sb.append(", mCoordinate=");
        sb.append(this.coordinate);
        sb.append(", mLayoutFromEnd=");
        sb.append(this.layoutFromEnd);
        sb.append(", mValid=");
        sb.append(this.valid);
        sb.append('}');
        return sb.toString();
    }
}
